/*
 * Asks for storage and phone-state permissions in one statement screen and reports the outcome to
 * a static callback. requestPermission stores the callback and starts the activity. onCreate
 * either rejects at once, when a denial was saved in the past day, or shows the statement and
 * starts a request through StoragePermissions. The annotated handlers update DeviceInfo3 flags and
 * end in allowAndFinish or rejectAndFinish. Both of those finish first and then notify the
 * callback. Whether phone state is needed depends on isNotNeedImeiPermission, which picks between
 * the two permission sets.
 */
package com.syvetor.drama.permission;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.syvetor.drama.R;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.RuntimePermissions;

import unnamed.AppContext;
import unnamed.AppPrefs;
import unnamed.Cancellable;
import unnamed.DeviceInfo3;
import unnamed.OrientationFixer;
import unnamed.PrefStore;
import unnamed.StoragePermissions;
import unnamed.StringDecoder;

/**
 * 权限申请总入口(存储权限和设备信息权限在同一个dialog)
 */
@RuntimePermissions
public class DramaCheckPermissionActivity extends AppCompatActivity {

    /**
     * Shared between the static requestPermission and the activity instance it starts. Each call
     * to requestPermission replaces the previous callback.
     */
    public static PermissionCallback mDramaPermissionCallback;

    /**
     * At most one method is invoked per activity run, and only when the static callback is
     * non-null.
     */
    public interface PermissionCallback {
        /**
         * 无权限
         */
        void onReject();

        /**
         * 有权限
         */
        void onAllow();
    }

    /**
     * 当前时间-拒绝权限时间 < 1天，表示已拒绝
     */
    private static boolean hasDenied() {
        // With no saved denial the default is 0, so the elapsed time is huge and no denial is
        // reported.
        long lastDeniedTime = PrefStore.getCachePrefs(AppContext.getApplication()).getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        // 86400000 ms is 24 × 60 × 60 × 1000, one day. For example, a denial saved 3 hours ago
        // gives 10,800,000, which is less than the limit, so hasDenied returns true.
        return System.currentTimeMillis() - lastDeniedTime < 86400000;
    }

    /**
     * 是否已有所需权限
     */
    public static boolean hasPermission(Context context) {
        // Only two permissions are checked when phone state is not needed. Otherwise all three
        // must be granted.
        if (isNotNeedImeiPermission()) {
            return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 判断是否拥有READ_PHONE_STATE权限
     */
    public static boolean hasPhoneStatePermission() {
        boolean granted = PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}));
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + granted;
        return granted;
    }

    /**
     * 是否有存储权限
     */
    public static boolean hasStoragePermission() {
        return PermissionUtils.isGranted(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 是否不需要申请imei(READ_PHONE_STATE)权限
     */
    private static boolean isNotNeedImeiPermission() {
        // Phone state is needed only below API 29 and when AppPrefs reports isValueChanged() true.
        // For example, SDK 28 with a changed value gives false, so the third permission is
        // required. Any SDK of 29 or higher gives true.
        boolean isNotNeedImeiPermission = !(
                Build.VERSION.SDK_INT < 29
                        &&
                        AppPrefs.getInstance().isValueChanged()
        );
        if (isNotNeedImeiPermission) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return isNotNeedImeiPermission;
    }

    /**
     * 是否需要提示权限窗
     * 没有权限 && 没有拒绝
     */
    public static boolean needRequestPermission(Context context) {
        // For example, a missing permission with a denial saved two days ago returns true, so the
        // screen is shown again.
        return !hasPermission(context) &&
                !hasDenied();
    }

    /**
     * 申请权限
     */
    public static void requestPermission(PermissionCallback dramaPermissionCallback) {
        // The callback is stored before the activity starts, so the new instance can read it. The
        // start uses the application context.
        mDramaPermissionCallback = dramaPermissionCallback;
        ActivityUtils.startActivity(new Intent(AppContext.getApplication(), DramaCheckPermissionActivity.class));
    }

    /**
     * 保存拒绝申请的时间
     */
    private static void saveDenied() {
        PrefStore prefs = PrefStore.getCachePrefs(AppContext.getApplication());
        // Records the moment of denial, which hasDenied compares against a one-day window.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        prefs.apply();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        OrientationFixer.fixOrientation(this);
        super.onCreate(savedInstanceState);
        // Inside the one-day window no UI or system dialog appears, and the callback gets onReject
        // straight away.
        if (hasDenied()) {
            rejectAndFinish();
        } else {
            setContentView(R.layout.gz_drama_permission_statement);
            TextView tvTitle = findViewById(R.id.tv_title);
            tvTitle.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

            TextView permissionStorage = findViewById(R.id.permission_storage);
            SpannableString spannableStringStorage = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan styleBoldStorage = new StyleSpan(Typeface.BOLD); // 加粗
            // Bolds the first 5 characters. setSpan throws IndexOutOfBoundsException if the
            // decoded text is shorter than that.
            spannableStringStorage.setSpan(styleBoldStorage, 0, 5, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionStorage.setText(spannableStringStorage);

            TextView permissionPhoneState = findViewById(R.id.permission_phonestate);
            SpannableString spannableStringPhoneState = new SpannableString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            StyleSpan style2BoldPhoneState = new StyleSpan(Typeface.BOLD); // 加粗
            // Bolds the first 8 characters, which needs at least 8 characters of text.
            spannableStringPhoneState.setSpan(style2BoldPhoneState, 0, 8, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            permissionPhoneState.setText(spannableStringPhoneState);

            // 不需要phone_state权限时，隐藏其说明
            if (isNotNeedImeiPermission()) {
                permissionPhoneState.setVisibility(View.GONE);
                // On this path only the phone-state-requested mark is set.
                StoragePermissions.requestPhoneStatePermission(this);
                DeviceInfo3.markPhoneStateRequested();
            } else {
                // When phone state is needed, both the phone-state and storage requested marks are
                // set.
                StoragePermissions.requestStoragePermission(this);
                DeviceInfo3.markPhoneStateRequested();
                DeviceInfo3.markStorageRequested();
            }
        }
    }

    /**
     * 当权限允许时执行此方法
     */
    @NeedsPermission(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void checkStorageNeedPermission() {
        // Reached when all three permissions are granted, so both grant flags become true before
        // the activity closes.
        DeviceInfo3.setStoragePermissionGranted(true);
        DeviceInfo3.setPhoneStatePermissionGranted(true);
        allowAndFinish();
    }

    @NeedsPermission(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void checkStorageNotPhoneStateNeedPermission() {
        // Storage-only grant: the phone-state flag is left unchanged.
        DeviceInfo3.setStoragePermissionGranted(true);
        allowAndFinish();
    }

    /**
     * 拒绝权限并关闭
     */
    public void rejectAndFinish() {
        // finish runs before the callback, and the finish override sets the checked flag first.
        // That flag is therefore already set when onReject runs.
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onReject();
        }
    }

    /**
     * 允许权限并关闭
     */
    public void allowAndFinish() {
        finish();
        if (mDramaPermissionCallback != null) {
            mDramaPermissionCallback.onAllow();
        }
    }

    @Override
    public void finish() {
        // Every exit goes through here, including the early reject in onCreate.
        // overridePendingTransition(0, 0) removes the close animation.
        DeviceInfo3.setPermissionChecked(true);
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code and grant results are passed to StoragePermissions together with this
        // activity.
        StoragePermissions.handleStoragePermissionResult(this, requestCode, grantResults);
    }

    @OnShowRationale(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageShowRationale(final Cancellable request) {
        // No rationale screen is shown; the pending request is cancelled straight away.
        request.onCancel();
    }

    @OnPermissionDenied(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageDenied() {
        // 拒绝权限
        saveDenied();
        // A denial may be partial, so both flags are read back from the real grant state instead
        // of being set to false.
        DeviceInfo3.setStoragePermissionGranted(hasStoragePermission());
        DeviceInfo3.setPhoneStatePermissionGranted(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnNeverAskAgain(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    })
    public void onStorageNeverAskAgain() {
        // Unlike the denied handler, no denial time is saved, so the one-day window in hasDenied
        // is not started here.
        DeviceInfo3.setStoragePermissionGranted(hasStoragePermission());
        DeviceInfo3.setPhoneStatePermissionGranted(hasPhoneStatePermission());
        rejectAndFinish();
    }

    @OnShowRationale(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageNotPhoneStateShowRationale(final Cancellable request) {
        request.onCancel();
    }

    @OnPermissionDenied(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void onStorageNotPhoneStateDenied() {
        saveDenied();
        // With only storage requested, a denial sets the storage flag to false directly and starts
        // the one-day window.
        DeviceInfo3.setStoragePermissionGranted(false);
        rejectAndFinish();
    }

    @OnNeverAskAgain(value = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    })
    public void onStorageNotPhoneStateNeverAskAgain() {
        // The storage flag is set to false without saving a denial time.
        DeviceInfo3.setStoragePermissionGranted(false);
        rejectAndFinish();
    }
}
