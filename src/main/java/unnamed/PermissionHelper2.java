/*
 * Singleton that gates one runtime permission request and points the user to a settings screen
 * when the request is likely to fail. The constructor loads two timestamps from preferences, and
 * saveTime keeps the stored values and these fields in step. requestPermission returns at once if
 * the permission is held, refuses for 24 hours after a recorded denial, and otherwise records a
 * time, shows a tip through PermissionTipScheduler and asks through PermissionUtils. Both result
 * callbacks cancel that tip before running the caller's runnable.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UtilsTransActivity;

import java.util.List;

public class PermissionHelper2 {
    /**
     * Tag passed to every LogUtils.info call in this class.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Read from preferences at construction and replaced by saveTime when its key matches the
     * first name it compares against.
     */
    private long lastRationaleTime;

    /**
     * Zero means no denial is recorded, so requestPermission does not apply the 24-hour block.
     */
    private long lastDeniedTime;

    /**
     * 拒绝一次的有效时间 24小时
     */
    private static final int ONE_DAY_MILLIS = 24 * 3600 * 1000;

    private static PermissionHelper2 instance;

    private PermissionTipScheduler permissionStore;


    /**
     * Both fields are read once here, and later changes reach them only through saveTime.
     */
    private PermissionHelper2() {
        final String key = StringDecoder.decode(new byte[]{}, new byte[]{});
        PrefsStore prefsStore = new PrefsStore(AppCore.getApplication(), key);
        lastRationaleTime = prefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastDeniedTime = prefsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

        permissionStore = new PermissionTipScheduler();
    }

    /**
     * Lazy creation with a check outside and inside the lock, so concurrent first calls build a
     * single instance.
     */
    public static PermissionHelper2 getInstance() {
        if (instance == null) {
            synchronized (PermissionHelper2.class) {
                if (instance == null) {
                    instance = new PermissionHelper2();
                }
            }
        }
        return instance;
    }

    /**
     * The first runnable shows a toast and opens an activity for this app; the second leaves the
     * dialog with no further action.
     */
    private void showSettingsTipDialog(final Activity activity, String text) {
        PermissionTipDialog2 dialog = new PermissionTipDialog2(activity);
        dialog.showPermissionTip(StringDecoder.decode(new byte[]{}, new byte[]{})
                , text
                , new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The data URI carries only this app's package name, with no fragment.
                        intent.setData(Uri.fromParts(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getPackageName(), null));
                        // NEW_TASK lets the activity start outside the caller's task stack.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(intent);
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                    }
                });
    }

    /**
     * Static forwarder, called from the denial callback with PermissionHelper2.this.
     */
    public static void showSettingsTip(PermissionHelper2 this1, Activity activity, String text) {
        this1.showSettingsTipDialog(activity, text);
    }

    public void reportPermissionState(Context context) {
        // Below API 23 permissions are granted at install, so state 1 is posted; newer versions
        // post 2.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AccountState.getInstance().postRequest(1);
            return;
        }

        AccountState.getInstance().postRequest(2);
    }

    public void requestPermission(final Activity activity, String permissionReason, final Runnable onGranted, final Runnable onDenied) {
        if (ContextCompat.checkSelfPermission(activity, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            onGranted.run();
            return;
        }
        // A null or empty reason falls back to a fixed text for both the tip and the settings
        // dialog.
        final String rationale = TextUtils.isEmpty(permissionReason) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : permissionReason;

        // Example: denied two hours ago gives 7,200,000 < 86,400,000, so onDenied runs and the
        // settings dialog opens without asking the system.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < ONE_DAY_MILLIS) {
            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDenied.run();
            showSettingsTipDialog(activity, rationale);
            return;
        }
        // Stores the current time before asking; the key decides, in saveTime, which cached field
        // changes.
        saveTime(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordRequest(rationale);

        final long startTime = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale(new PermissionUtils.OnRationaleListener() {
                    @Override
                    public void rationale(UtilsTransActivity activity, ShouldRequest shouldRequest) {
                        // Continues the request after a rationale without showing anything extra.
                        shouldRequest.again(true);
                    }
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        resetRecord();
                        onGranted.run();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        resetRecord();
                        // Null and empty lists both count as false.
                        boolean hasDeniedForever = permissionsDeniedForever != null && permissionsDeniedForever.size() > 0;
                        boolean hasDenied = permissionsDenied != null && permissionsDenied.size() > 0;

                        // 请求后很快就被拒绝，说明系统未再弹窗，引导去设置页
                        if (hasDeniedForever && hasDenied) {
                            // Example: a result 300 ms after startTime opens the settings tip; one
                            // after 2,000 ms does not.
                            if (System.currentTimeMillis() - startTime < 500) {
                                showSettingsTip(PermissionHelper2.this, activity, rationale);
                            }
                        }

                        // Runs for every denial, after the settings tip when one is shown.
                        onDenied.run();
                    }
                })
                .theme(new PermissionUtils.ThemeCallback() {
                    @Override
                    public void onActivityCreate(Activity activity) {
                        // Makes the helper activity that PermissionUtils opens full screen.
                        ScreenUtils.setFullScreen(activity);
                    }
                })
                .request();
    }

    public void resetRecord() {
        permissionStore.cancelTip();
    }

    public void recordRequest(String message) {
        permissionStore.showTip(message);
    }

    /**
     * Reads preferences directly on each call, not the cached fields, so keys saveTime does not
     * mirror are returned as well.
     */
    public long getStoredTime(String key) {
        PrefsStore prefsStore = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prefsStore.getLong(key);
    }

    public void saveTime(String key) {
        long time = System.currentTimeMillis();

        PrefsStore prefsStore = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        prefsStore.putLong(key, time);
        // Any key other than the two names compared here is written only to preferences.
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastRationaleTime = time;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = time;
        }
    }
}
