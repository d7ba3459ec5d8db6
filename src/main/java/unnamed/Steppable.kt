/*
 * Extends Chainable with stepping forward or backward by n, each returning a Chainable.
 */
package unnamed

interface Steppable<T> : Chainable<T> {

    fun forward(n: Int): Chainable<T>

    fun backward(n: Int): Chainable<T>
}
