/*
 * Decodes a protobuf-nano message with two range-checked int32 fields and a repeated string list.
 * Each merge appends the new strings to the existing list.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProtoStringListMessage extends MessageNano {
    public String[] names = WireFormatNano.EMPTY_STRING_ARRAY;
    public int mode = 0;
    public int level = 0;

    public ProtoStringListMessage() {
        clear();
    }

    /**
     * Resets every field to its default; the shared empty array keeps names non-null.
     */
    public ProtoStringListMessage clear() {
        this.mode = 0;
        this.level = 0;
        this.names = WireFormatNano.EMPTY_STRING_ARRAY;
        return this;
    }

    @Override
    public MessageNano mergeFrom(CodedInputByteBufferNano reader) throws IOException {
        int i;
        while (true) {
            int tag = reader.readTag();
            if (tag == 0) {
                return this;
            }
            if (tag == 8) {
                int value = reader.readInt32();
                // Only 0 or 1 is stored. Any other value is dropped and mode keeps its previous
                // value, which is 0 after clear.
                if (value == 0 || value == 1) {
                    this.mode = value;
                }
            } else if (tag == 16) {
                int value = reader.readInt32();
                // Values 0 through 8 are stored, while 9 or any negative value leaves level
                // unchanged.
                switch (value) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                        this.level = value;
                        break;
                }
            } else if (tag == 26) {
                // Repeated string field: append the new values to the existing ones.
                int added = WireFormatNano.getRepeatedFieldArrayLength(reader, 26);
                String[] existing = this.names;
                if (existing == null) {
                    i = 0;
                } else {
                    i = existing.length;
                }
                // Example: one existing name and two consecutive field-3 tags give a total of 3.
                // Slot 0 is copied, slot 1 is read inside the loop, and slot 2 is read after it.
                int total = added + i;
                String[] merged = new String[total];
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                }
                while (i < total - 1) {
                    merged[i] = reader.readString();
                    // Consumes the field-3 tag of the next string; the final string leaves tag
                    // reading to the outer loop.
                    reader.readTag();
                    i++;
                }
                merged[i] = reader.readString();
                this.names = merged;
            } else if (!reader.skipField(tag)) {
                return this;
            }
        }
    }
}
