/*
 * Parses a protobuf-nano message with one int32 at field 1. clear() resets it to 0, and mergeFrom
 * overwrites it with each occurrence it reads.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IndexMessage
        extends MessageNano {
    public int index;

    public IndexMessage() {
        clear();
    }

    public IndexMessage clear() {
        this.index = 0;
        return this;
    }

    @Override
    public IndexMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();

            if (tag != 0) {
                // Tag 8 is field 1 with the varint wire type.
                if (tag == 8) {
                    this.index = input.readInt32();
                }

                else if (!input.skipField(tag)) {
                    // skipField returns false on an end-group tag, which ends this message and
                    // returns it as read so far.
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
