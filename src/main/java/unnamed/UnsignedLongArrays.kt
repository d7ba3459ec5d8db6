@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.internal.InlineOnly

/**
 * Returns a new [ULongArray] of the given [size], each element produced by [init] for its index.
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
private inline fun ulongArrayInit(size: Int, init: (Int) -> ULong): ULongArray = ULongArray(size) { index -> init(index) }

/**
 * Returns an array containing the specified [elements].
 */
@ExperimentalUnsignedTypes
@SinceKotlin("1.3")
@InlineOnly
private inline fun ulongArrayOfElements(vararg elements: ULong): ULongArray = elements
