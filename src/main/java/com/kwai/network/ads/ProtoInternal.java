package com.kwai.network.ads;

public final class ProtoInternal {
    /** Guards the lazily created shared empty arrays of the messages. */
    public static final Object LAZY_INIT_LOCK = new Object();

    private ProtoInternal() {
    }
}
