/*
 * Holds two decoded string keys as static fields that Java can read through @JvmField.
 */
package unnamed

class LocationKeys {
    companion object {
        @JvmField
        val storeKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )

        @JvmField
        val valueKey = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }
}
