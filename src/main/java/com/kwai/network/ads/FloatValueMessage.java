/*
 * Parses a protobuf-nano message holding one float at field 1. mergeFrom reads tags until the
 * input ends, keeps the last value seen and skips unknown fields.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class FloatValueMessage extends MessageNano {
    public float value;

    public FloatValueMessage() {
        clear();
    }

    public FloatValueMessage clear() {
        this.value = 0.0F;
        return this;
    }

    @Override
    public FloatValueMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tag 13 is field 1 with wire type 5 (fixed 32-bit), so the four little-endian
                // bytes are taken as the float's bits.
                if (tag == 13) {
                    this.value = Float.intBitsToFloat(input.readRawLittleEndian32());
                }

                else if (!input.skipField(tag))
                    break;

            } else {

                return this;
            }
        }
        return this;
    }


}
