package com.syratia.f;

public interface ProgressCallback {
    void onProgress(long progress, boolean isAnimating);
}
