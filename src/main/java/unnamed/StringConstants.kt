/*
 * Groups string constants: one top-level key, thirty-one event keys in EventKeys, and integer
 * event type codes in EventTypes. Each string is computed by StringDecoder.decode when its
 * enclosing object first initializes. EventKeys and EventTypes are nested objects, so each
 * initializes independently of StringConstants itself. @JvmField lets Java read the strings as
 * static fields.
 */
package unnamed

/**
 * 字符串常量
 */
object StringConstants {

    /**
     * Decoded when StringConstants initializes, separately from the nested objects' keys.
     */
    @JvmField
    val key: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Touching any one key runs all thirty-one decode calls, since a Kotlin object initializes all
     * its properties together on first access.
     */
    object EventKeys {
        @JvmField
        val key01: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key02: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key03: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key04: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key05: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key06: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key07: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key08: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key09: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key10: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key11: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key12: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key13: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key14: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key15: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key16: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key17: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key18: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key19: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key20: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key21: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key22: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key23: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key24: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key25: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key26: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key27: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key28: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key29: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key30: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        @JvmField
        val key31: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    /**
     * Compile-time constants inlined at each use site, so changing a value needs callers such as
     * EventReporter recompiled. EventReporter passes the literals 3 to 6 directly for the other
     * event types, so only these two codes come from here.
     */
    object EventTypes {
        /**
         * Used by EventReporter.reportLaunch as its event type.
         */
        const val TYPE_ONE: Int = 1
        /**
         * Used by EventReporter.reportTypeTwo as its event type.
         */
        const val TYPE_TWO: Int = 2
    }
}
