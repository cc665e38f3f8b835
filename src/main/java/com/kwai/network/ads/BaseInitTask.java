/*
 * Contract for a start-up step: init does the work, and the other methods name the step and word
 * its failure.
 */
package com.kwai.network.ads;

import android.content.Context;

/**
 * One step of the SDK's start-up.
 */
public abstract class BaseInitTask {
    public abstract void init(Context context);

    public abstract int getVersionCode();

    /** The message logged when init throws. */
    public abstract String getErrorMessage(Throwable t);

    public abstract String getTaskName();
}
