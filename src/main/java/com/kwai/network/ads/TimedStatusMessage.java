/*
 * Parses a protobuf-nano message with an int32 status at field 1, an int64 timestamp at field 2
 * and a mode at field 3. All three are varints (tags 8, 16 and 24), and unknown fields are
 * skipped.
 */
package com.kwai.network.ads;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class TimedStatusMessage
        extends MessageNano {
    public int status;

    public long timestamp;

    public int mode;

    public TimedStatusMessage() {
        clear();
    }

    public TimedStatusMessage clear() {
        this.status = 0;
        this.timestamp = 0L;
        this.mode = 0;
        return this;
    }

    @Override
    public TimedStatusMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();

            if (tag != 0) {
                if (tag == 8) {
                    this.status = input.readInt32();
                }

                else if (tag == 16) {
                    this.timestamp = input.readInt64();
                }

                else if (tag == 24) {
                    int stage = input.readInt32();

                    // Only 0, 1 and 2 are accepted; any other value is dropped and mode keeps what
                    // it held, so for example 5 leaves an earlier 1 in place.
                    if (stage == 0 ||
                            stage == 1 ||
                            stage == 2) {
                        this.mode = stage;
                    }

                    continue;
                }

                else if (!input.skipField(tag)) {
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
