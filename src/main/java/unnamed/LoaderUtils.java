/*
 * Holds nothing but a private constructor, so it cannot be instantiated.
 */
package unnamed;

public final class LoaderUtils {
    private LoaderUtils() {}
}
