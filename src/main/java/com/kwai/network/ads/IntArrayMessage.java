/*
 * Parses a protobuf-nano message with four int32 fields, numbered 1 to 4, and a repeated int32
 * field 5 that accepts both unpacked and packed encoding. Every repeated read appends to
 * packedValues. Values therefore build up across occurrences and across mergeFrom calls until
 * clear() puts back the shared empty array.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class IntArrayMessage extends MessageNano {
    public int firstValue;

    public int secondValue;

    public int thirdValue;

    public int fourthValue;

    public int[] packedValues;

    public IntArrayMessage() {
        clear();
    }

    public IntArrayMessage clear() {
        this.firstValue = 0;
        this.secondValue = 0;
        this.thirdValue = 0;
        this.fourthValue = 0;
        this.packedValues = WireFormatNano.EMPTY_INT_ARRAY;
        return this;
    }

    @Override
    public IntArrayMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0) {
                return this;
            }
            // Tags 8, 16, 24 and 32 are fields 1 to 4 as varints; 40 is field 5 unpacked, and 42
            // is field 5 packed (length-delimited).
            if (tag == 8) {
                this.firstValue = input.readInt32();
            } else if (tag == 16) {
                this.secondValue = input.readInt32();
            } else if (tag == 24) {
                this.thirdValue = input.readInt32();
            } else if (tag == 32) {
                this.fourthValue = input.readInt32();
            } else if (tag == 40) {
                // Counts this tag's run of consecutive copies, including the current one, and
                // leaves the input where it was, so the array is grown only once.
                int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, tag);
                int i = this.packedValues == null ? 0 : this.packedValues.length;
                int[] newArray = new int[i + arrayLength];
                if (i != 0) {
                    System.arraycopy(this.packedValues, 0, newArray, 0, i);
                }
                // For every slot but the last, a value is read and then the repeated tag that
                // follows it. The final value is read after the loop, so the tag after the run is
                // left for readTag. Example: three copies added to two stored values fill indexes
                // 2, 3 and 4.
                while (i < newArray.length - 1) {
                    newArray[i] = input.readInt32();
                    input.readTag();
                    i++;
                }

                newArray[i] = input.readInt32();
                this.packedValues = newArray;
            } else if (tag == 42) {
                int i, j;
                i = input.readInt32();
                int limit = input.pushLimit(i);
                j = input.getPosition();
                int arrayLength = 0;
                // A first pass counts the varints inside the length limit; the position is then
                // rewound and a second pass fills the larger array.
                while (input.getBytesUntilLimit() > 0) {
                    input.readInt32();
                    arrayLength++;
                }
                input.rewindToPosition(j);
                j = this.packedValues == null ? 0 : this.packedValues.length;
                int[] newArray = new int[j + arrayLength];
                if (j != 0) {
                    System.arraycopy(this.packedValues, 0, newArray, 0, j);
                }
                while (j < newArray.length) {
                    newArray[j] = input.readInt32();
                    j++;
                }
                this.packedValues = newArray;
                input.popLimit(limit);
            } else if (!input.skipField(tag)) {
                break;
            }
        }
        return this;
    }


}
