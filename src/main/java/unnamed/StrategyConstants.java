/*
 * Groups the integer state codes 0, 5, 6 and 7 in a nested interface, next to a public boolean
 * flag fixed to true.
 */
package unnamed;

public class StrategyConstants {

    public interface StrategyState {
        int STATE_NONE = 0;
        int STATE_LOADED = 5;
        int STATE_FAILED = 6;
        int STATE_EXPIRED = 7;
    }

    public static final boolean enabled = true;

}
