package com.kwai.network.ads;

/** Base of the wire-format messages: each reads its own fields from a {@link ProtoInput}. */
public abstract class ProtoMessage {

    /**
     * Reads fields until the input (or its current limit) ends, or until an end-group tag, merging
     * them into this message. Malformed or truncated input throws an unchecked exception.
     */
    public abstract ProtoMessage mergeFrom(ProtoInput input);
}
