/*
 * Callback for a button click, given an int that identifies the button.
 */
package unnamed;

public interface ButtonClickListener {
    void onButtonClick(int which);
}
