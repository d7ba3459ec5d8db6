/*
 * Drives runtime permission requests for a DramaCheckPermissionActivity in two independent groups,
 * storage and not-phone-state, each with its own request code. A request method either reports
 * that the permissions are already held, gives the activity a Cancellable to use while it shows a
 * rationale, or asks the system directly. The system's answer must then be passed to
 * onRequestPermissionsResult, which calls the activity back with a granted, denied or
 * never-ask-again outcome.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions2 {

    /**
     * Codes 0 and 1 tie each system answer back to its group. Requests and
     * onRequestPermissionsResult must use the same values, and any other code is ignored.
     */
    private static final int REQUEST_CODE_STORAGE = 0;
    private static final int REQUEST_CODE_NOT_PHONE_STATE = REQUEST_CODE_STORAGE + 1;

    /**
     * The getters return these arrays themselves, not copies. A caller that writes into one
     * changes it for every later request.
     */
    private static final String[] STORAGE_PERMISSIONS = new String[]{};

    private static final String[] NOT_PHONE_STATE_PERMISSIONS = new String[]{};

    private StoragePermissions2() {
    }

    public static void onRequestPermissionsResult(@NonNull DramaCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CODE_STORAGE: {
                // Treated as granted only when every result is granted. After a denial, a false
                // rationale check means the user chose never to be asked again. A true check means
                // a plain denial, and the permission can be asked for again.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                        activity.onStorageNeverAskAgain();
                    } else {
                        activity.onStorageDenied();
                    }
                }
                break;
            }
            case REQUEST_CODE_NOT_PHONE_STATE: {
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, NOT_PHONE_STATE_PERMISSIONS)) {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        activity.onStorageNotPhoneStateDenied();
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public static String[] getNotPhoneStatePermissions() {
        return NOT_PHONE_STATE_PERMISSIONS;
    }

    public static void requestNotPhoneStatePermission(@NonNull DramaCheckPermissionActivity activity) {
        // If the permissions are already held, the activity is called back at once. If a rationale
        // is needed, the activity gets a NotPhoneStateRationale to resume or abandon the request.
        // Otherwise the system dialog opens with code 1, and its answer arrives later in
        // onRequestPermissionsResult.
        if (PermissionUtils.hasSelfPermissions(activity, NOT_PHONE_STATE_PERMISSIONS)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, NOT_PHONE_STATE_PERMISSIONS)) {
                activity.onStorageNotPhoneStateShowRationale(new NotPhoneStateRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, NOT_PHONE_STATE_PERMISSIONS, REQUEST_CODE_NOT_PHONE_STATE);
            }
        }
    }

    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity activity) {
        // Same three-way flow as requestNotPhoneStatePermission, but for the storage group and
        // code 0.
        if (PermissionUtils.hasSelfPermissions(activity, STORAGE_PERMISSIONS)) {
            activity.checkStorageNeedPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(activity, STORAGE_PERMISSIONS)) {
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, STORAGE_PERMISSIONS, REQUEST_CODE_STORAGE);
            }
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Lets the activity's rationale UI finish the storage request: onCancel sends the system
     * request again, and cancel reports a denial.
     */
    public static final class StorageRationale implements Cancellable {

        /**
         * The weak reference stops a pending rationale from keeping the activity alive. Once the
         * activity is collected, both methods do nothing.
         */
        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull DramaCheckPermissionActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCancel() {
            final DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            // The answer comes back through onRequestPermissionsResult with code 0, as if the
            // permission had been requested directly.
            ActivityCompat.requestPermissions(activity, StoragePermissions2.getStoragePermissions(), REQUEST_CODE_STORAGE);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStorageDenied();
        }
    }

    public static final class NotPhoneStateRationale implements Cancellable {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private NotPhoneStateRationale(@NonNull DramaCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onCancel() {
            final DramaCheckPermissionActivity activity = this.activityRef.get();
            if (activity == null) return;
            // As with storage, the answer returns through onRequestPermissionsResult, here with
            // code 1.
            ActivityCompat.requestPermissions(activity, StoragePermissions2.getNotPhoneStatePermissions(), REQUEST_CODE_NOT_PHONE_STATE);
        }

        @Override
        public void cancel() {
            final DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onStorageNotPhoneStateDenied();
        }
    }
}
