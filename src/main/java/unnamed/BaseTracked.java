/*
 * Abstract base type that implements ContentListener and declares no members of its own.
 */
package unnamed;

public abstract class BaseTracked implements ContentListener {
}
