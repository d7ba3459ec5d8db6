/*
 * Singleton that gates a caller's action behind a runtime permission request and uses timestamps
 * stored in MMKV to hold back repeat prompts. requestPermission runs granted at once when the
 * permissions are already held. Otherwise, if the stored denial time is under a day old, it runs
 * denied and shows a dialog leading to the app's settings screen. Failing both, it stores the ask
 * time, passes the text to history, and asks through PermissionUtils; both outcomes call
 * cancelPending on history before the caller's callback runs.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.constant.PermissionConstants;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.mmkv.MMKV;

import java.util.List;

public class PermissionRequester {

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, the cooldown applied after a stored denial.
     */
    private static final int oneDayMillis = 1000 * 60 * 60 * 24;
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile PermissionRequester instance;
    private final DelayedTextPresenter history;
    private long lastAskTime;
    /**
     * Zero means no denial is recorded; requestPermission compares this value against
     * oneDayMillis.
     */
    private long lastDeniedTime;

    private static final String sharedKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public interface StorageKeys {
        String prefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private PermissionRequester() {
        // Both timestamps read as 0 when absent from the store, and requestPermission treats 0 as
        // no denial.
        MMKV spf = MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        lastAskTime = spf.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        lastDeniedTime = spf.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        history = new DelayedTextPresenter();
    }

    /**
     * The confirm action shows a toast and then starts an intent whose data URI carries this app's
     * package name, using FLAG_ACTIVITY_NEW_TASK; the cancel action does nothing.
     */
    private void showSettingsDialog(Activity activity, String content) {
        PermissionTipDialog2 tip = new PermissionTipDialog2(activity);
        tip.showPermissionTip(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                content,
                () -> {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setData(Uri.fromParts(
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            activity.getPackageName(),
                            null));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                },
                () -> {
                });
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each
     * building an instance.
     */
    public static PermissionRequester getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Static route to the private dialog, called from inside the request callback.
     */
    public static void openSettingsDialog(PermissionRequester requester, Activity activity, String content) {
        requester.showSettingsDialog(activity, content);
    }

    public void recordPermission(String permission) {
        history.showTextDelayed(permission);
    }

    public void clearHistory() {
        history.cancelPending();
    }

    /**
     * Always persists the current time under the given key; the in-memory copy is updated only
     * when the key equals one of two decoded constants, so other keys are stored but not cached.
     */
    public void saveTimestamp(String key) {
        long now = System.currentTimeMillis();
        MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).putLong(key, now);
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastAskTime = now;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
            lastDeniedTime = now;
        }
    }

    /**
     * Returns 0 when the key has never been saved.
     */
    public long loadTimestamp(String key) {
        return MmkvProvider.getInstance().getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getLong(key, 0);
    }

    public void requestPermission(Activity activity, String content, Runnable granted, Runnable denied) {
        // If both permissions checked here are held, granted runs synchronously and nothing is
        // stored or shown.
        if (PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            granted.run();
            return;
        }

        final String contentMessage;
        // Null or empty content is replaced by a decoded default text.
        if (TextUtils.isEmpty(content)) {
            contentMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            contentMessage = content;
        }

        // A denial stored 3 hours ago gives 10,800,000 < 86,400,000, so denied runs and the
        // settings dialog opens without asking the system.
        if (lastDeniedTime != 0 && System.currentTimeMillis() - lastDeniedTime < oneDayMillis) {
            String extra = StringDecoder.decode(new byte[]{}, new byte[]{});
            denied.run();
            showSettingsDialog(activity, contentMessage);
            return;
        }

        saveTimestamp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        recordPermission(contentMessage);

        long requestStart = System.currentTimeMillis();
        PermissionUtils.permission(PermissionConstants.getPermissions(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .rationale((activityValue, shouldRequest) -> shouldRequest.again(true))
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        clearHistory();
                        granted.run();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> deniedList,
                                         @NonNull List<String> additionalDeniedList) {
                        clearHistory();
                        boolean isDenied = !deniedList.isEmpty();
                        boolean isPre = !additionalDeniedList.isEmpty();
                        long elapsed = System.currentTimeMillis() - requestStart;
                        // Only when both lists are non-empty and the answer arrives within 500 ms
                        // of the request is the settings dialog shown; 300 ms qualifies, 800 ms
                        // does not, and denied runs in every case.
                        if (isDenied && isPre && elapsed < 500) {
                            openSettingsDialog(PermissionRequester.this, activity, contentMessage);
                        }
                        denied.run();
                    }
                })
                .theme(ScreenUtils::setFullScreen)
                .request();
    }
}
