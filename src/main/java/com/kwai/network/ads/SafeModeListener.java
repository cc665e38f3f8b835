/*
 * Implementations get no count or cause; they only learn that safe mode began.
 */
package com.kwai.network.ads;

/**
 * Told when SafeModeManager finds enough unclean starts in a row to enter safe mode.
 */
public interface SafeModeListener {
    void onEnterSafeMode();
}
