/*
 * Callback with a single argument-free onClose method returning nothing.
 */
package unnamed;

public interface OnCloseListener {

    void onClose();
}
