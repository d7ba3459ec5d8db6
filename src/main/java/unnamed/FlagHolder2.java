/*
 * Holds one boolean, set at construction and never changed.
 */
package unnamed;

public class FlagHolder2 {
    public final boolean enabled;

    public FlagHolder2(boolean enabled) {
        this.enabled = enabled;
    }
}
