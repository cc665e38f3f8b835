/*
 * Wraps a given ByteStringStore protobuf builder, writing into it in place until build produces
 * the message.
 */
package unnamed

import com.google.protobuf.ByteString

class ByteStringStoreDsl private constructor(private val builder: ByteStringStoreOuterClass.ByteStringStore.Builder) {
    companion object {
        fun create(builder: ByteStringStoreOuterClass.ByteStringStore.Builder): ByteStringStoreDsl {
            return ByteStringStoreDsl(builder)
        }
    }

    fun build(): ByteStringStoreOuterClass.ByteStringStore {
        return builder.build()
    }

    /**
     * Each call overwrites the previously set value, because it uses setValue rather than
     * appending.
     */
    fun addValue(value: ByteString) {
        builder.setValue(value)
    }
}
