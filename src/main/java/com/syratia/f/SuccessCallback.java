/*
 * Single no-argument callback signalling that an operation succeeded.
 */
package com.syratia.f;

public interface SuccessCallback {
    void onSuccess();
}
