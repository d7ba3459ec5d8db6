/*
 * Abstracts showing and hiding a dialog behind two calls.
 */
package unnamed;

public interface DialogController {
    void showDialog();
    void hideDialog();
}
