/*
 * Gives subclasses the host as a protected final field, set once by the constructor.
 */
package com.kwai.network.ads;

/**
 * Base of the handlers of JS calls, keeping the host it is built with.
 */
public abstract class BaseJsHandler<V, M> {
    protected final V host;

    public BaseJsHandler(V host) {
        this.host = host;
    }
}
