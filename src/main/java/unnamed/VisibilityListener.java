/*
 * Reports a visibility change together with an isInit flag, both passed as booleans.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible, boolean isInit);
}
