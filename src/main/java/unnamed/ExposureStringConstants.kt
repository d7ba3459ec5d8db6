/*
 * Holds six strings, each computed once by StringDecoder.decode when the object is first
 * initialized. @JvmField exposes them to Java as static fields instead of getters.
 */
package unnamed

object ExposureStringConstants {
    @JvmField
    val constant1: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val constant2: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val constant3: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val constant4: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val constant5: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )

    @JvmField
    val constant6: String = StringDecoder.decode(
        byteArrayOf(), byteArrayOf()
    )
}
