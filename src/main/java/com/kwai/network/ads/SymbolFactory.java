/*
 * createRef and getPriority are final and delegate to lookup and priority. Subclasses therefore
 * return Symbols and cannot override the RefFactory methods directly.
 */
package com.kwai.network.ads;

/**
 * A RefFactory written in terms of lookup and priority.
 */
public abstract class SymbolFactory implements RefFactory {
    public abstract Symbol lookup(String name);

    public abstract int priority();

    @Override
    public final Ref createRef(String name) {
        return lookup(name);
    }

    @Override
    public final int getPriority() {
        return priority();
    }
}
