/*
 * Wraps an int state in ValueHolder2, with constants for idle (1), loading (2) and loaded (3).
 */
package unnamed;

public class AdLoadState extends ValueHolder2 {
    public static final int STATE_LOADED = 3;
    public static final int STATE_LOADING = 2;
    public static final int STATE_IDLE = 1;

    public AdLoadState(int state) {
        super(state);
    }
}
