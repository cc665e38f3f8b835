/*
 * Feeds hand-built protobuf wire data into the nano message classes through mergeFrom and checks
 * the decoded fields. in(Writer) writes fields with the full CodedOutputStream and wraps the bytes
 * for reading. in(int...) lays out raw, often broken, bytes directly for the error cases. The
 * tests cover last-wins scalars, appended repeated fields, packed and unpacked arrays, skipping of
 * unknown fields, and IOException on truncated or malformed input.
 */
package com.kwai.network.ads;

import static org.junit.Assert.*;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.MessageNano;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.Test;

public class ProtoMessageTest {
    interface Writer { void write(CodedOutputStream o) throws IOException; }

    static CodedInputByteBufferNano in(Writer w) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        CodedOutputStream o = CodedOutputStream.newInstance(bytes);
        w.write(o);
        // Without flush the stream may still hold buffered bytes, and the input would come out
        // short.
        o.flush();
        return CodedInputByteBufferNano.newInstance(bytes.toByteArray());
    }

    /**
     * Each int is cut to its low eight bits, so 0xFF gives the byte -1.
     */
    static CodedInputByteBufferNano in(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return CodedInputByteBufferNano.newInstance(b);
    }

    @Test
    public void decodesNestedMessage() throws IOException {
        ProtoNestedMessage m = new ProtoNestedMessage();
        // Field 1 is written twice and the later 9 wins. Each field 3 block adds an item, the
        // empty one too, giving 2, and field 4 is skipped. 1L << 40 needs a full 64-bit varint.
        m.mergeFrom(in(o -> {
            o.writeInt32(1, 7);
            o.writeInt64(2, 1L << 40);
            o.writeByteArray(3, new byte[] {8, 1});
            o.writeByteArray(3, new byte[0]);
            o.writeString(4, "dropped");
            o.writeInt32(1, 9);
        }));
        assertEquals(9, m.count);
        assertEquals(1L << 40, m.timestamp);
        assertEquals(2, m.items.length);
    }

    @Test
    public void decodesScalars() throws IOException {
        // A negative int32 goes on the wire as a ten-byte varint and must still read back as -2.
        IndexMessage index = new IndexMessage().mergeFrom(in(o -> o.writeInt32(1, -2)));
        assertEquals(-2, index.index);
        FloatValueMessage f = new FloatValueMessage().mergeFrom(in(o -> o.writeFloat(1, 1.5f)));
        assertEquals(1.5f, f.value, 0f);
        ProtoIntBoolMessage ib = new ProtoIntBoolMessage();
        ib.mergeFrom(in(o -> { o.writeInt32(1, 300); o.writeBool(2, true); }));
        assertEquals(300, ib.count);
        assertTrue(ib.enabled);
        // Field 3 is written as 2 and then 3; the asserts show the 3 is not taken, so mode keeps
        // 2.
        TimedStatusMessage t = new TimedStatusMessage().mergeFrom(in(o -> {
            o.writeInt32(1, 4);
            o.writeInt64(2, -5L);
            o.writeInt32(3, 2);
            o.writeInt32(3, 3);
        }));
        assertEquals(4, t.status);
        assertEquals(-5L, t.timestamp);
        assertEquals(2, t.mode);
    }

    @Test
    public void skipsUnknownFieldsOfEveryWireType() throws IOException {
        // Tag (5, 3) opens a group and (5, 4) closes it, so the 99 inside the group is skipped
        // along with it. The unknown varint, fixed64, string and fixed32 fields are skipped too,
        // which leaves 42.
        IntValueMessage m = new IntValueMessage().mergeFrom(in(o -> {
            o.writeInt64(2, -1L);
            o.writeFixed64(3, -1L);
            o.writeString(4, "x");
            o.writeTag(5, 3);
            o.writeInt32(1, 99);
            o.writeTag(5, 4);
            o.writeFixed32(6, -1);
            o.writeInt32(1, 42);
        }));
        assertEquals(42, m.value);
        // The bytes {8, 1} are field 1 with varint 1, enough to make the nested message present.
        assertNotNull(new NestedMessage().mergeFrom(in(o -> o.writeByteArray(1, new byte[] {8, 1}))).nested);
    }

    @Test
    public void appendsRepeatedStringsAndIgnoresOutOfRangeEnums() throws IOException {
        ProtoStringListMessage m = new ProtoStringListMessage();
        // The two mergeFrom calls append to names rather than replace it. Values outside the enum
        // ranges are ignored, so 2 leaves mode at 1 and 9 leaves level at 8.
        m.mergeFrom(in(o -> {
            o.writeString(3, "a");
            o.writeString(3, "b");
            o.writeInt32(1, 1);
            o.writeInt32(1, 2);
            o.writeInt32(2, 8);
            o.writeInt32(2, 9);
        }));
        m.mergeFrom(in(o -> o.writeString(3, "c")));
        assertArrayEquals(new String[] {"a", "b", "c"}, m.names);
        assertEquals(1, m.mode);
        assertEquals(8, m.level);
    }

    @Test
    public void readsIntArrayPackedAndUnpacked() throws IOException {
        IntArrayMessage m = new IntArrayMessage().mergeFrom(in(o -> {
            o.writeInt32(5, 1);
            o.writeInt32(5, 2);
            o.writeInt32(4, 4);
            // The packed block for field 5 is 12 bytes long: 300 takes 2 varint bytes and -1 as an
            // int32 takes 10. Its values are appended after the unpacked 1 and 2.
            o.writeTag(5, 2);
            o.writeUInt32NoTag(12);
            o.writeInt32NoTag(300);
            o.writeInt32NoTag(-1);
            o.writeInt32(1, 11);
        }));
        assertArrayEquals(new int[] {1, 2, 300, -1}, m.packedValues);
        assertEquals(4, m.fourthValue);
        assertEquals(11, m.firstValue);
    }

    @Test
    public void rejectsTruncatedOrMalformedInput() {
        MessageNano[] messages = {
            new IntValueMessage(), new FloatValueMessage(), new ProtoStringListMessage(),
            new ProtoStringListMessage(), new IntArrayMessage(), new NestedMessage(),
            new NestedMessage(), new IntValueMessage(), new IntValueMessage(), new IntValueMessage()
        };
        // Each first byte is a tag, the field number times eight plus the wire type; for example,
        // 26 is field 3 with type 2 and 13 is field 1 with type 5. The two arrays pair up by
        // index, so an added case needs both a message and an input.
        CodedInputByteBufferNano[] inputs = {
            in(8, 0x80),                     // varint cut short
            in(13, 0, 0),                    // fixed32 cut short
            in(26, 5, 'a'),                  // string longer than the data
            in(26, 0xFF, 0xFF, 0xFF, 0xFF, 0x0F), // negative length
            in(42, 3, 1),                    // packed block longer than the data
            in(10, 1, 12),                   // nested message ended by an end-group tag
            in(10, 1, 11),                   // group not closed within its message
            in(14),                          // wire type 6
            in(8, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 0xFF, 1), // 11-byte varint
            in(0, 8, 1)                      // field number 0
        };
        for (int i = 0; i < messages.length; i++) {
            MessageNano m = messages[i];
            CodedInputByteBufferNano input = inputs[i];
            // The label carries the case index, so a failure points at its row.
            assertThrows("case " + i, IOException.class, () -> m.mergeFrom(input));
        }
    }
}
