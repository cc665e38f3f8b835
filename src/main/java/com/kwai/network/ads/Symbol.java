/*
 * A Ref with a fixed name whose value is computed on each call from an EvalContext and one extra
 * argument.
 */
package com.kwai.network.ads;

/**
 * A named Ref that evaluates to a value.
 */
public abstract class Symbol implements Ref {
    public final String name;

    public Symbol(String name) {
        this.name = name;
    }

    public abstract Object evaluate(EvalContext context, Object obj);
}
