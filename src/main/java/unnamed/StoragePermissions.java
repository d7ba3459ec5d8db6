/*
 * Drives runtime permission requests for DramaCheckPermissionActivity in two flows, storage and
 * phone state. A request method calls the activity's granted callback at once if the permissions
 * are already held. Otherwise it hands the activity a rationale object when one should be shown,
 * or else asks the system directly with that flow's request code. The activity must forward its
 * permission results to handleStoragePermissionResult, which uses the code to pick the granted,
 * denied or never-ask-again callback. The rationale objects hold the activity weakly and do
 * nothing once it is gone.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

import com.syvetor.drama.permission.DramaCheckPermissionActivity;

import java.lang.ref.WeakReference;

public final class StoragePermissions {

    /**
     * The two codes are how handleStoragePermissionResult tells the flows apart, so each must
     * differ from any other code the activity passes to requestPermissions.
     */
    private static final int REQUEST_CODE_STORAGE = 0;

    private static final int REQUEST_CODE_PHONE_STATE = 1;

    private static final String[] STORAGE_PERMISSIONS = {};

    private static final String[] PHONE_STATE_PERMISSIONS = {};

    private StoragePermissions() {}

    public static void handleStoragePermissionResult(@NonNull DramaCheckPermissionActivity target,
                                                     int requestCode,
                                                     int[] grantResults) {
        // A code other than the two declared matches no case, so results of unrelated requests
        // trigger no callback here.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE:
                // Any result that is not granted sends the flow to the denial branch.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNeedPermission();
                } else {
                    // After a denial, a false rationale check means the system will not prompt
                    // again, so this is reported as never ask again instead of a plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, STORAGE_PERMISSIONS)) {
                        target.onStorageNeverAskAgain();
                    } else {
                        target.onStorageDenied();
                    }
                }
                break;
            case REQUEST_CODE_PHONE_STATE:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PHONE_STATE_PERMISSIONS)) {
                        target.onStorageNotPhoneStateNeverAskAgain();
                    } else {
                        target.onStorageNotPhoneStateDenied();
                    }
                }
                break;
        }
    }

    public static String[] getPhoneStatePermissions() {
        return PHONE_STATE_PERMISSIONS;
    }

    /**
     * Three-way choice: already granted goes straight to the granted callback; a rationale case
     * hands the activity a request object to proceed or cancel; otherwise the system dialog is
     * shown with REQUEST_CODE_PHONE_STATE, so its result returns to the phone-state branch.
     */
    public static void requestPhoneStatePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = PHONE_STATE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNotPhoneStateNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageNotPhoneStateShowRationale(
                    new PhoneStatePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_PHONE_STATE);
        }
    }

    /**
     * Same three-way choice as the phone-state flow, using the storage permissions and
     * REQUEST_CODE_STORAGE.
     */
    public static void requestStoragePermission(@NonNull DramaCheckPermissionActivity target) {
        String[] permissions = STORAGE_PERMISSIONS;
        if (PermissionUtils.hasSelfPermissions(target, permissions)) {
            target.checkStorageNeedPermission();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
            target.onStorageShowRationale(new StoragePermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, permissions, REQUEST_CODE_STORAGE);
        }
    }

    public static String[] getStoragePermissions() {
        return STORAGE_PERMISSIONS;
    }

    /**
     * Given to the activity while it shows a rationale; the weak reference lets the activity be
     * collected if the user leaves before answering.
     */
    public static final class PhoneStatePermissionRequest implements Cancellable {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private PhoneStatePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        /**
         * Here cancel ends the flow as denied, while onCancel below is the path that issues the
         * system request.
         */
        @Override
        public void cancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null){
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }

        /**
         * Reuses REQUEST_CODE_PHONE_STATE, so the result arrives in the same branch as a direct
         * request.
         */
        @Override
        public void onCancel() {
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            String[] permissions = StoragePermissions.getPhoneStatePermissions();
            ActivityCompat.requestPermissions(activity, permissions,
                    REQUEST_CODE_PHONE_STATE);
        }
    }

    /**
     * Storage counterpart of PhoneStatePermissionRequest, with the same weak-reference behaviour.
     */
    public static final class StoragePermissionRequest implements Cancellable {

        private final WeakReference<DramaCheckPermissionActivity> activityRef;

        private StoragePermissionRequest(@NonNull DramaCheckPermissionActivity target) {
            activityRef = new WeakReference<>(target);
        }

        @Override
        public void cancel() {
            // Returns silently if the activity was collected; otherwise the storage flow ends as a
            // plain denial.
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null){
                return;
            }
            activity.onStorageDenied();
        }

        @Override
        public void onCancel() {
            // If the activity still exists, the system request is made with REQUEST_CODE_STORAGE,
            // so the result is routed to the storage branch.
            DramaCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }

            String[] permissions = StoragePermissions.getStoragePermissions();
            ActivityCompat.requestPermissions(activity, permissions,
                    REQUEST_CODE_STORAGE);
        }
    }
}
