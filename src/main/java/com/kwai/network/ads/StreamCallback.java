/*
 * T types the completed value, and R types both the partial and the final results.
 */
package com.kwai.network.ads;

/**
 * Callback of a streamed result: onNext, onAppend with a partial result, onComplete.
 */
public interface StreamCallback<T, R> {
    void onNext();

    void onAppend(R result);

    void onComplete(T t, R r);
}
