/*
 * Decodes a protobuf-nano message that has an int32 in field 1 and a bool in field 2, and skips
 * every other field.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class ProtoIntBoolMessage extends MessageNano {
    public int count = 0;
    public boolean enabled = false;

    public ProtoIntBoolMessage() {
        clear();
    }

    public ProtoIntBoolMessage clear() {
        this.count = 0;
        this.enabled = false;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        while (true) {
            int tag = reader.readTag();
            // A tag of 0 marks the end of the input.
            if (tag == 0) {
                return this;
            }
            // A tag is the field number shifted left by three, joined with the wire type, so 8 is
            // field 1 as a varint and 16 is field 2 as a varint.
            if (tag == 8) {
                this.count = reader.readInt32();
            } else if (tag != 16) {
                // skipField returns false on an end-group tag, which stops the merge.
                if (!reader.skipField(tag)) {
                    return this;
                }
            } else {
                this.enabled = reader.readBool();
            }
        }
    }
}
