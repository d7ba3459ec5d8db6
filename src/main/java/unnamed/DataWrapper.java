/*
 * Pairs a view exposure record with a mutable selection flag.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class DataWrapper {
    @NotNull
    public final ViewExposureData data;

    public boolean selected;

    public DataWrapper(ViewExposureData data, boolean selected, int i) {
        // If the mask has its 2 bit set, selected is ignored and false is stored; i = 3 gives
        // false, while i = 1 keeps selected.
        boolean z = (i & 2) != 0 ? false : selected;
        this.data = data;
        this.selected = z;
    }
}
