/*
 * Four string keys, each produced by StringDecoder.decode once when the object initializes, and
 * exposed to Java as static fields through @JvmField.
 */
package unnamed

object ConfigKeys {

    @JvmField
    val key01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val key02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val key03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    @JvmField
    val key04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
}
