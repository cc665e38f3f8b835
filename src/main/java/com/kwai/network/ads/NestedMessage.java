/*
 * Parses a protobuf-nano message whose only field is an embedded NestedPayload at field 1.
 * getEmptyArray returns one shared zero-length array, created lazily under the protobuf-nano init
 * lock.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class NestedMessage
        extends MessageNano {
    public static volatile NestedMessage[] emptyArray;

    public NestedPayload nested;

    public NestedMessage() {
        clear();
    }

    public static NestedMessage[] getEmptyArray() {
        // Double-checked locking: the volatile field lets callers skip the lock once the array
        // exists.
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new NestedMessage[0];
                }
            }
        }

        return emptyArray;
    }

    public NestedMessage clear() {
        this.nested = null;
        return this;
    }

    @Override
    public NestedMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();

            if (tag != 0) {
                if (tag == 10) {
                    // Tag 10 is field 1, length-delimited. An existing payload is reused, so
                    // repeated occurrences merge into one object instead of replacing it.
                    if (this.nested == null) {
                        this.nested = new NestedPayload();
                    }
                    input.readMessage(this.nested);

                    continue;
                }

                if (!input.skipField(tag)) {
                    break;
                }
            }

            else {
                return this;
            }
        }
        return this;
    }


}
