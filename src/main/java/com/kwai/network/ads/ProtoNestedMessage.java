/*
 * Decodes a protobuf-nano message that holds an int32 count in field 1, an int64 timestamp in
 * field 2 and repeated ProtoEntry messages in field 3. Merging appends entries to the existing
 * ones rather than replacing them, and unknown fields are skipped.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class ProtoNestedMessage extends MessageNano {
    public int count = 0;
    public ProtoEntry[] items;
    public long timestamp = 0;

    public ProtoNestedMessage() {
        clear();
    }

    public ProtoNestedMessage clear() {
        this.count = 0;
        this.timestamp = 0;
        // Uses the shared empty array, so items is non-null after clear.
        this.items = ProtoEntry.emptyArray();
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
            // Tags 8 and 16 are fields 1 and 2 as varints, and tag 26 is field 3,
            // length-delimited.
            if (tag == 8) {
                this.count = reader.readInt32();
            } else if (tag == 16) {
                this.timestamp = reader.readInt64();
            } else if (tag == 26) {
                // Repeated message field: append the new entries to the existing ones.
                int added = WireFormatNano.getRepeatedFieldArrayLength(reader, 26);
                ProtoEntry[] existing = this.items;
                if (existing == null) {
                    i = 0;
                } else {
                    i = existing.length;
                }
                // Example: 2 existing entries and 3 consecutive field-3 tags give a total of 5.
                // Slots 0 and 1 are copied, slots 2 and 3 are read inside the loop, and slot 4 is
                // read after it.
                int total = added + i;
                ProtoEntry[] merged = new ProtoEntry[total];
                if (i != 0) {
                    System.arraycopy(existing, 0, merged, 0, i);
                }
                while (i < total - 1) {
                    merged[i] = new ProtoEntry();
                    reader.readMessage(merged[i]);
                    // Consumes the tag of the next element, which getRepeatedFieldArrayLength
                    // already counted. The last element skips this step so that the outer loop
                    // reads the following tag itself.
                    reader.readTag();
                    i++;
                }
                merged[i] = new ProtoEntry();
                reader.readMessage(merged[i]);
                this.items = merged;
            } else if (tag != 34) {
                if (!reader.skipField(tag)) {
                    return this;
                }
            } else {
                // Tag 34 is field 4, length-delimited; reading the string moves the reader past
                // it.
                reader.readString();
            }
        }
    }
}
