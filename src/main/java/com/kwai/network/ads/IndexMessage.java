package com.kwai.network.ads;

public final class IndexMessage
        extends ProtoMessage {
    public int index;

    public IndexMessage() {
        clear();
    }

    public IndexMessage clear() {
        this.index = 0;
        return this;
    }

    @Override
    public IndexMessage mergeFrom(ProtoInput input) {
        // Tag 0 ends the message. Tag 8 is field 1 as a varint, and the last value wins.
        while (true) {
            int tag = input.readTag();

            if (tag != 0) {
                if (tag == 8) {
                    this.index = input.readInt32();
                }

                else if (!input.skipField(tag)) {
                    // Stops parsing when skipField cannot skip the unknown field.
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
