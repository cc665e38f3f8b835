package com.kwai.network.ads;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Maps operator symbols to Operators and holds RefFactory instances kept sorted by getPriority.
 */
public final class OpcodeRegistry {
    public static final OpcodeRegistry DEFAULT = new OpcodeRegistry();

    /**
     * This must be declared before the static block. Static initializers run in textual order, and
     * addFactories sorts with this comparator.
     */
    public static final Comparator<RefFactory> NAME_COMPARATOR = FactoryNameComparator.INSTANCE;

    static {

        {
            OpcodeRegistry DEFAULT = OpcodeRegistry.DEFAULT;
            Operator.Companion companion = Operator.Companion;
            Intrinsics.checkNotNullParameter(DEFAULT, "factory");
            for (Operator op : new Operator[] {
                    Operator.i, Operator.j_4, Operator.g, Operator.f, Operator.h, Operator.k, Operator.l,
                    Operator.m, Operator.n, Operator.o_3, Operator.p, Operator.q, Operator.r, Operator.s_3,
                    Operator.v, Operator.w, Operator.x, Operator.y, Operator.z, Operator.A, Operator.B,
                    Operator.t, Operator.u }) {
                // One-character symbols also go into an array indexed by char code, which must be
                // 0–126 to fit the 127 slots.
                if (op.symbol.length() == 1) {
                    DEFAULT.opsBySingleChar[op.symbol.charAt(0)] = op;
                }
                // Every symbol, of any length, is stored by name. A repeated symbol replaces the
                // earlier Operator.
                DEFAULT.opsByName.put(op.symbol, op);
            }
        }

        {
            OpcodeRegistry DEFAULT = OpcodeRegistry.DEFAULT;
            BuiltinFunction.Companion companion = BuiltinFunction.Companion;
            Intrinsics.checkNotNullParameter(DEFAULT, "factory");
            for (BuiltinFunction op : new BuiltinFunction[] {
                    BuiltinFunction.D, BuiltinFunction.E, BuiltinFunction.F, BuiltinFunction.G, BuiltinFunction.H,
                    BuiltinFunction.I, BuiltinFunction.J, BuiltinFunction.K, BuiltinFunction.L, BuiltinFunction.M,
                    BuiltinFunction.N, BuiltinFunction.O, BuiltinFunction.P, BuiltinFunction.Q, BuiltinFunction.R,
                    BuiltinFunction.S, BuiltinFunction.T, BuiltinFunction.U, BuiltinFunction.V, BuiltinFunction.W,
                    BuiltinFunction.X, BuiltinFunction.Y, BuiltinFunction.Z, BuiltinFunction.a0,
                    BuiltinFunction.c0, BuiltinFunction.b0, BuiltinFunction.d0 }) {
                // Each addFactories call re-sorts the whole list.
                DEFAULT.addFactories(op);
            }
        }

        {
            // Added last, but their final position follows getPriority, not call order.
            DEFAULT.addFactories(Literal.LITERAL_TYPE, FallbackRef.FACTORY);
        }
    }

    public final Operator[] opsBySingleChar;

    public final HashMap<String, Operator> opsByName;

    public final ArrayList<RefFactory> factories;

    public OpcodeRegistry() {
        // Indexed by char code, so single-char symbols must be below 127.
        opsBySingleChar = new Operator[127];
        opsByName = new HashMap<>();
        factories = new ArrayList<>();
    }

    /**
     * Copies the array, map and list, so changes to the copy leave copyFrom's containers
     * unchanged. The Operator and factory objects themselves are shared.
     */
    public OpcodeRegistry(OpcodeRegistry copyFrom) {
        Intrinsics.checkNotNullParameter(copyFrom, "copyFrom");
        opsBySingleChar = ArraysKt.copyOfRange(copyFrom.opsBySingleChar, 0, copyFrom.opsBySingleChar.length);
        opsByName = new HashMap<>(copyFrom.opsByName);
        factories = new ArrayList<>(copyFrom.factories);
    }

    /**
     * Tries factories in priority order and returns the first non-null Ref. If none matches, it
     * throws IllegalArgumentException.
     */
    public final Ref findRef(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Iterator iterator = factories.iterator();
        while (iterator.hasNext()) {
            RefFactory factory = (RefFactory) iterator.next();
            Ref ref = factory.createRef(name);
            if (ref != null) {
                return ref;
            }
        }
        throw new IllegalArgumentException("unknown ref: " + name);
    }

    /**
     * opsByName always receives op, replacing any earlier Operator with the same symbol.
     */
    public final void addOp(Operator op) {
        Intrinsics.checkNotNullParameter(op, "op");
        if (op.symbol.length() == 1) {
            opsBySingleChar[op.symbol.charAt(0)] = op;
        }
        opsByName.put(op.symbol, op);
    }

    public final void addFactories(RefFactory... factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        for (RefFactory f : factory) {
            // Factories already present, by equals, are not added twice.
            if (!factories.contains(f)) {
                factories.add(f);
            }
        }
        // The sort is stable, so factories with equal priority keep their insertion order.
        List<RefFactory> sortedList = CollectionsKt.sortedWith(factories, NAME_COMPARATOR);
        // The list is refilled in place, so the final factories reference stays the same.
        factories.clear();
        factories.addAll(sortedList);
    }
}
