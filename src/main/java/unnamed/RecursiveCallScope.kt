/*
 * Sealed scope where recursion goes through suspending callRecursive, keeping depth on the heap
 * rather than the call stack; @RestrictsSuspension allows only this scope's own suspend members
 * inside it.
 */
package unnamed

import kotlin.coroutines.RestrictsSuspension

/**
 * 在堆上而非调用栈上进行递归调用的作用域
 */
@SinceKotlin("1.7")
@RestrictsSuspension
public sealed class RecursiveCallScope<T, R> {

    @Deprecated(
        level = DeprecationLevel.ERROR,
        message = "'invoke' should not be called from DeepRecursiveScope. Use 'callRecursive' to do recursion in the heap instead of the call stack.",
        replaceWith = ReplaceWith("this.callRecursive(value)")
    )
    public fun RecursiveFunction<*, *>.invoke(value: Any?): Nothing {
        throw UnsupportedOperationException("Should not be called from DeepRecursiveScope")
    }

    /**
     * Variant for calling a different RecursiveFunction, with its own argument and result types.
     */
    public abstract suspend fun <U, S> RecursiveFunction<U, S>.callRecursive(value: U): S

    public abstract suspend fun callRecursive(value: T): R
}
