/*
 * A single DefaultReporter, created when the class loads, shared through a static final field.
 */
package com.kwai.network.ads;

/**
 * Holds the reporter of the SDK's events.
 */
public final class ReportHub {
    public static final DefaultReporter reporter = new DefaultReporter();

    private ReportHub() {
    }
}
