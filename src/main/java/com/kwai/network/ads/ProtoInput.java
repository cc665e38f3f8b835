package com.kwai.network.ads;

import java.nio.charset.StandardCharsets;

/**
 * Reads the protobuf wire format from a byte array. Reads never go past the data or the current
 * limit: truncated input, a bad length or a malformed value throws IllegalArgumentException.
 */
public final class ProtoInput {
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_FIXED64 = 1;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private static final int WIRETYPE_START_GROUP = 3;
    private static final int WIRETYPE_END_GROUP = 4;
    private static final int WIRETYPE_FIXED32 = 5;

    private final byte[] buffer;

    /** End of the readable bytes: the smaller of the data's end and currentLimit. */
    private int bufferSizeAfterLimit;

    private int position;

    private int lastTag;

    /** Position where the current length-delimited block ends; MAX_VALUE when there is none. */
    int currentLimit = Integer.MAX_VALUE;

    public ProtoInput(byte[] data) {
        this.buffer = data;
        this.bufferSizeAfterLimit = data.length;
    }

    /** Returns the next tag, or 0 at the end of the input or of the current limit. */
    public int readTag() {
        if (position == bufferSizeAfterLimit) {
            lastTag = 0;
            return 0;
        }
        lastTag = readRawVarint32();
        if ((lastTag >>> 3) == 0) {
            throw new IllegalArgumentException("Invalid tag " + lastTag);
        }
        return lastTag;
    }

    public int readInt32() {
        return readRawVarint32();
    }

    public long readInt64() {
        return readRawVarint64();
    }

    public boolean readBool() {
        return readRawVarint64() != 0;
    }

    public String readString() {
        int size = readLength();
        String value = new String(buffer, position, size, StandardCharsets.UTF_8);
        position += size;
        return value;
    }

    public int readRawLittleEndian32() {
        checkAvailable(4);
        int p = position;
        position += 4;
        return (buffer[p] & 0xFF)
                | (buffer[p + 1] & 0xFF) << 8
                | (buffer[p + 2] & 0xFF) << 16
                | (buffer[p + 3] & 0xFF) << 24;
    }

    /** Reads a length-delimited message into {@code message}, which may not read past it. */
    public void readMessage(ProtoMessage message) {
        int oldLimit = pushLimit(readRawVarint32());
        message.mergeFrom(this);
        checkLastTagWas(0);
        currentLimit = oldLimit;
        recomputeBufferSizeAfterLimit();
    }

    /** Skips the field whose tag was just read; returns false for an end-group tag. */
    public boolean skipField(int tag) {
        switch (tag & 7) {
            case WIRETYPE_VARINT:
                readRawVarint64();
                return true;
            case WIRETYPE_FIXED64:
                skipRawBytes(8);
                return true;
            case WIRETYPE_LENGTH_DELIMITED:
                skipRawBytes(readLength());
                return true;
            case WIRETYPE_START_GROUP:
                skipGroup();
                checkLastTagWas((tag >>> 3) << 3 | WIRETYPE_END_GROUP);
                return true;
            case WIRETYPE_END_GROUP:
                return false;
            case WIRETYPE_FIXED32:
                skipRawBytes(4);
                return true;
            default:
                throw new IllegalArgumentException("Invalid wire type in tag " + tag);
        }
    }

    /** Limits reading to the next {@code byteLimit} bytes; returns the old limit to restore. */
    public int pushLimit(int byteLimit) {
        if (byteLimit < 0) {
            throw new IllegalArgumentException("Negative length " + byteLimit);
        }
        checkAvailable(byteLimit);
        int oldLimit = currentLimit;
        currentLimit = position + byteLimit;
        recomputeBufferSizeAfterLimit();
        return oldLimit;
    }

    public void recomputeBufferSizeAfterLimit() {
        bufferSizeAfterLimit = Math.min(buffer.length, currentLimit);
    }

    /** Bytes left before the current limit, or -1 when there is no limit. */
    public int getBytesUntilLimit() {
        if (currentLimit == Integer.MAX_VALUE) {
            return -1;
        }
        return currentLimit - position;
    }

    public int getPosition() {
        return position;
    }

    /** Goes back to a position already read; a position ahead of the current one is refused. */
    public void rewindToPosition(int pos) {
        if (pos < 0 || pos > position) {
            throw new IllegalArgumentException("Cannot rewind to " + pos + " from " + position);
        }
        position = pos;
    }

    private void skipGroup() {
        while (true) {
            int tag = readTag();
            if (tag == 0 || !skipField(tag)) {
                return;
            }
        }
    }

    private void checkLastTagWas(int value) {
        if (lastTag != value) {
            throw new IllegalArgumentException("Message ended at tag " + lastTag + ", not " + value);
        }
    }

    private int readLength() {
        int size = readRawVarint32();
        if (size < 0) {
            throw new IllegalArgumentException("Negative length " + size);
        }
        checkAvailable(size);
        return size;
    }

    private void checkAvailable(int size) {
        if (size > bufferSizeAfterLimit - position) {
            throw new IllegalArgumentException("Truncated input: " + size + " bytes wanted, "
                    + (bufferSizeAfterLimit - position) + " left");
        }
    }

    private void skipRawBytes(int size) {
        checkAvailable(size);
        position += size;
    }

    private int readRawVarint32() {
        return (int) readRawVarint64();
    }

    private long readRawVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            checkAvailable(1);
            byte b = buffer[position++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new IllegalArgumentException("Malformed varint");
    }
}
