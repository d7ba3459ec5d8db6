/*
 * Holds two strings decoded once by StringDecoder.decode, exposed to Java as static fields.
 */
package unnamed

class StringConstants2 {
    companion object {
        @JvmField
        val decodedStringA: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )

        @JvmField
        val decodedStringB: String = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        )
    }
}
