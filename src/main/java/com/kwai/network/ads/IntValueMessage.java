/*
 * Parses a protobuf-nano message with one int32 value at field 1 (tag 8, varint). The last
 * occurrence read wins, and unknown fields are skipped.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntValueMessage extends MessageNano {
    public int value;

    public IntValueMessage() {
        clear();
    }

    public IntValueMessage clear() {
        this.value = 0;
        return this;
    }

    @Override
    public IntValueMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {

                if (tag == 8) {
                    this.value = input.readInt32();
                }

                else if (!input.skipField(tag))
                    break;

            } else {
                // Tag 0 means the input is used up, so the message is returned as read.
                return this;
            }
        }
        return this;
    }


}
