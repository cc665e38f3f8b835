/*
 * Enum constants compare by identity, and MAX comes before SAFE in their order.
 */
package com.kwai.network.sdk.api;

/**
 * How the SDK starts: MAX runs every init task, SAFE only those needed in safe mode.
 */
public enum InitMode {
    MAX,
    SAFE
}
