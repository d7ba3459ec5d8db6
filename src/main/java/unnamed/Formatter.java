/*
 * Turns a value of type T into its string representation.
 */
package unnamed;

public interface Formatter<T> {
    String format(T data);
}
