package com.kwai.network.ads;

/**
 * The context that a Symbol is evaluated in.
 */
public interface EvalContext {
}
