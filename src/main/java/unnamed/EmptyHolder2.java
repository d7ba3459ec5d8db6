/*
 * Declares a class with no fields, methods or explicit constructor.
 */
package unnamed;

public class EmptyHolder2 {
}
