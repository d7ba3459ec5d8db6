package unnamed;

import java.util.TreeSet;

/**
 * Sets that keep their items in natural order.
 */
public final class SortedSets {

    private SortedSets() {
    }

    public static <T> TreeSet<T> createSorted() {
        return new TreeSet<>();
    }

    public static <T> TreeSet<T> of() {
        return new TreeSet<>();
    }
}
