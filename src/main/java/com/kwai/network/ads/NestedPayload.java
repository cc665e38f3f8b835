/*
 * Parses a nested protobuf-nano message by consuming and discarding all of its fields.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

/** The payload of NestedMessage's field 1. No caller reads its fields, so it skips them all. */
public final class NestedPayload extends MessageNano {

    @Override
    public NestedPayload mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // readTag gives 0 at the end of input, and skipField returns false at an end-group
            // tag, so either one ends the loop with nothing stored.
            if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
