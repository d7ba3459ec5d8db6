package unnamed;

import java.util.HashSet;
import java.util.Set;

/** The start-up compliance checks (by number) that have been passed in this run. */
public final class StandardCheckManager {
    private static final Set<Integer> CHECKED = new HashSet<>();

    private StandardCheckManager() {
    }

    public static synchronized void markItemChecked(int item) {
        CHECKED.add(item);
    }

    public static synchronized boolean isItemChecked(int item) {
        return CHECKED.contains(item);
    }
}
