/*
 * Wraps a stream callback so that at most one event ever reaches the delegate, whatever kind of
 * event comes first.
 */
package com.kwai.network.ads;

import android.util.Log;

/**
 * Forwards only the first of its callbacks to the delegate; later ones are logged and dropped.
 */
public final class OnceCallback<T, R> implements StreamCallback<T, R> {
    /**
     * This flag is shared by all three methods, so after onNext a later onAppend or onComplete is
     * dropped as well.
     */
    public volatile boolean delivered;
    public final StreamCallback<T, R> delegate;
    public final String tag;

    public OnceCallback(StreamCallback<T, R> callback) {
        this.delegate = callback;
        this.tag = AdUtils.buildTag("WrapperCallback");
    }

    @Override
    public void onNext() {
        if (this.delivered) {
            Log.d(this.tag, "onNext, processed.");
            return;
        }
        this.delivered = true;
        // The flag is set before the delegate runs, so a delegate that calls back into this
        // wrapper is ignored.
        this.delegate.onNext();
    }

    @Override
    public void onAppend(R result) {
        if (this.delivered) {
            Log.d(this.tag, "onAppend, processed.");
            return;
        }
        this.delivered = true;
        this.delegate.onAppend(result);
    }

    @Override
    public void onComplete(T t, R r) {
        if (this.delivered) {
            Log.d(this.tag, "onComplete, processed.");
            return;
        }
        this.delivered = true;
        this.delegate.onComplete(t, r);
    }
}
