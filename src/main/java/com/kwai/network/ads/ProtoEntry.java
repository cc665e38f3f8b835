/*
 * A nano protobuf message with no fields of its own. Parsing consumes an entry's bytes so that the
 * enclosing message can move past it.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** An entry of ProtoNestedMessage's field 3. No caller reads its fields, so it skips them all. */
public final class ProtoEntry extends MessageNano {
    private static volatile ProtoEntry[] empty;

    /** The shared zero-length array, created lazily under LAZY_INIT_LOCK. */
    public static ProtoEntry[] emptyArray() {
        // Double-checked locking: the volatile field lets the fast path skip the lock once the
        // array is published, and the second check stops two threads from each creating one.
        if (empty == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (empty == null) {
                    empty = new ProtoEntry[0];
                }
            }
        }
        return empty;
    }

    @Override
    public ProtoEntry mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag returns 0 at the end of input. skipField returns false on an end-group tag,
            // so a group-encoded entry also stops at its own end.
            if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
