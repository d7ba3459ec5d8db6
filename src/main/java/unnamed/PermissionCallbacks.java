/*
 * Callback contract with four hooks for the outcomes of a permission request.
 */
package unnamed;

public interface PermissionCallbacks {

    void onPermissionNeeded();

    void onPermissionDenied();

    void onNeverAskAgain();

    void onShowRationale();
}
