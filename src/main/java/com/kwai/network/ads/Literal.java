/*
 * Defines named constant symbols whose evaluation returns a fixed value. It keeps them in a map
 * keyed by name and exposes a symbol factory that looks names up in that map.
 */
package com.kwai.network.ads;

import java.util.HashMap;

public final class Literal extends Symbol {
    public static final LiteralRegistry REGISTRY = new LiteralRegistry();
    public static final HashMap<String, Literal> LITERALS = new HashMap<>();
    public static final SymbolFactory LITERAL_TYPE = new SymbolFactory() {

        @Override
        public Symbol lookup(String name) {
            // Returns null for any name that was never registered.
            return Literal.LITERALS.get(name);
        }

        @Override
        public int priority() {
            return 5;
        }
    };
    public static final Literal NIL = new Literal("nil", null);
    public static final Literal NULL = new Literal("null", null);
    public static final Literal TRUE = new Literal("true", true);
    public static final Literal FALSE = new Literal("false", false);
    public final Object value;

    public Literal(String name, Object value) {
        super(name);
        this.value = value;
    }

    static {
        // Static initializers run in textual order, so LITERALS and REGISTRY already exist here.
        // NIL and NULL both map to a null value.
        REGISTRY.register(NULL);
        REGISTRY.register(NIL);
        REGISTRY.register(TRUE);
        REGISTRY.register(FALSE);
    }

    @Override
    public Object evaluate(EvalContext context, Object obj) {
        // The context and object arguments are ignored.
        return this.value;
    }

    public static final class LiteralRegistry {
        public final void register(Literal literal) {
            // A later literal with the same name replaces the earlier one in the map.
            Literal.LITERALS.put(literal.name, literal);
        }
    }
}
