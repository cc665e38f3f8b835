/*
 * Holds operators and reference factories for lookup. Operators are indexed by symbol, and
 * one-character symbols are also kept in an array indexed by char; RefFactory instances stay
 * sorted by priority. The static block fills DEFAULT with the built-in operators, functions,
 * literal type and fallback factory. Other registries can copy DEFAULT and add entries without
 * changing it. findRef asks each factory in turn and returns the first non-null Ref.
 */
package com.kwai.network.ads;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class OpcodeRegistry {
    public static final OpcodeRegistry DEFAULT = new OpcodeRegistry();

    /**
     * Must be declared before the static block: addFactories sorts with it during class
     * initialization, and a later declaration would still be null at that point.
     */
    public static final Comparator<RefFactory> PRIORITY_COMPARATOR = FactoryNameComparator.INSTANCE;

    static {
        for (Operator op : new Operator[] {
                Operator.DIVIDE, Operator.MODULO, Operator.MINUS, Operator.PLUS, Operator.MULTIPLY,
                Operator.LESS, Operator.GREATER, Operator.LESS_EQUAL, Operator.GREATER_EQUAL, Operator.EQUAL,
                Operator.NOT_EQUAL, Operator.AND, Operator.OR, Operator.NOT, Operator.LEFT_PAREN,
                Operator.RIGHT_PAREN, Operator.LEFT_BRACKET, Operator.RIGHT_BRACKET, Operator.COMMA,
                Operator.ASSIGN, Operator.SEMICOLON, Operator.QUESTION, Operator.COLON }) {
            if (op.symbol.length() == 1) {
                DEFAULT.opsBySingleChar[op.symbol.charAt(0)] = op;
            }
            DEFAULT.opsByName.put(op.symbol, op);
        }

        for (BuiltinFunction op : new BuiltinFunction[] {
                BuiltinFunction.ABS, BuiltinFunction.MIN, BuiltinFunction.MAX, BuiltinFunction.FLOOR,
                BuiltinFunction.CEIL, BuiltinFunction.ROUND, BuiltinFunction.POW, BuiltinFunction.SQRT,
                BuiltinFunction.LEN, BuiltinFunction.SUBSTR, BuiltinFunction.INDEX_OF, BuiltinFunction.CONTAINS,
                BuiltinFunction.STARTS_WITH, BuiltinFunction.ENDS_WITH, BuiltinFunction.TO_UPPER_CASE,
                BuiltinFunction.TO_LOWER_CASE, BuiltinFunction.TRIM, BuiltinFunction.REPLACE, BuiltinFunction.SPLIT,
                BuiltinFunction.JOIN, BuiltinFunction.FORMAT, BuiltinFunction.TO_INT, BuiltinFunction.TO_DOUBLE,
                BuiltinFunction.TO_STRING, BuiltinFunction.IF_NULL, BuiltinFunction.IS_EMPTY, BuiltinFunction.EQUALS }) {
            DEFAULT.addFactories(op);
        }

        // These two are added the same way; their final position depends only on their priority,
        // not on being added last.
        DEFAULT.addFactories(Literal.LITERAL_TYPE, FallbackRef.FACTORY);
    }

    public final Operator[] opsBySingleChar;

    public final HashMap<String, Operator> opsByName;

    public final ArrayList<RefFactory> factories;

    public OpcodeRegistry() {
        // Indexed by char code, so a one-character symbol must have a code below 127.
        opsBySingleChar = new Operator[127];
        opsByName = new HashMap<>();
        factories = new ArrayList<>();
    }

    public OpcodeRegistry(OpcodeRegistry copyFrom) {
        Intrinsics.checkNotNullParameter(copyFrom, "copyFrom");
        // All three containers are copied, so later changes to the copy leave the source alone,
        // though the Operator and factory objects themselves are shared.
        opsBySingleChar = ArraysKt.copyOfRange(copyFrom.opsBySingleChar, 0, copyFrom.opsBySingleChar.length);
        opsByName = new HashMap<>(copyFrom.opsByName);
        factories = new ArrayList<>(copyFrom.factories);
    }

    public final Ref findRef(String name) {
        Intrinsics.checkNotNullParameter(name, "name");
        Iterator<RefFactory> iterator = factories.iterator();
        while (iterator.hasNext()) {
            RefFactory factory = iterator.next();
            Ref ref = factory.createRef(name);
            if (ref != null) {
                return ref;
            }
        }
        // Reached only when every factory returned null for the name.
        throw new IllegalArgumentException("unknown ref: " + name);
    }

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
            // contains uses equals, so adding the same factory twice keeps a single entry.
            if (!factories.contains(f)) {
                factories.add(f);
            }
        }
        // The whole list is sorted again after each call; the sort is stable, so factories of
        // equal priority keep their insertion order.
        List<RefFactory> sortedList = CollectionsKt.sortedWith(factories, PRIORITY_COMPARATOR);
        factories.clear();
        factories.addAll(sortedList);
    }
}
