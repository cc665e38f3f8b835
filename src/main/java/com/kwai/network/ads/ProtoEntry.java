package com.kwai.network.ads;

/** An entry of ProtoNestedMessage's field 3. No caller reads its fields, so it skips them all. */
public final class ProtoEntry extends ProtoMessage {
    private static volatile ProtoEntry[] empty;

    /** The shared zero-length array, created lazily under LAZY_INIT_LOCK. */
    public static ProtoEntry[] emptyArray() {
        if (empty == null) {
            synchronized (ProtoInternal.LAZY_INIT_LOCK) {
                if (empty == null) {
                    empty = new ProtoEntry[0];
                }
            }
        }
        return empty;
    }

    @Override
    public ProtoEntry mergeFrom(ProtoInput input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
