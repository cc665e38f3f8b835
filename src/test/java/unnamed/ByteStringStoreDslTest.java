/*
 * Checks that after two addValue calls the built ByteStringStore reads back the second value, and
 * that its serialized bytes parse back to an equal message.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.protobuf.ByteString;
import org.junit.Test;
import unnamed.ByteStringStoreOuterClass.ByteStringStore;

public class ByteStringStoreDslTest {
    @Test
    public void keepsLastValueAndReadsBack() throws Exception {
        ByteStringStoreDsl dsl = ByteStringStoreDsl.Companion.create(ByteStringStore.newBuilder());
        dsl.addValue(ByteString.copyFromUtf8("first"));
        dsl.addValue(ByteString.copyFromUtf8("second"));
        ByteStringStore store = dsl.build();
        assertEquals("second", store.getValue().toStringUtf8());
        // Protobuf messages compare by field values, so this holds only if every field survives
        // the toByteArray and parseFrom round trip.
        assertEquals(store, ByteStringStore.parseFrom(store.toByteArray()));
    }
}
