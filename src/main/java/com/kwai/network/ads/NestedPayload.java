package com.kwai.network.ads;

/** The payload of NestedMessage's field 1. No caller reads its fields, so it skips them all. */
public final class NestedPayload extends ProtoMessage {

    @Override
    public NestedPayload mergeFrom(ProtoInput input) {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !input.skipField(tag)) {
                return this;
            }
        }
    }
}
