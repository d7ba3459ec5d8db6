/*
 * Requests a permission through PermissionUtils for the wrapped activity and reacts to the
 * outcome. On grant it registers and shows a debug model holding an InformationEdit item; on
 * denial it shows a toast, and also an alert when a permission is denied forever. resolveTarget is
 * a separate static lookup that maps one string to another.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationEdit;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class PermissionHelper {

    private Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Compares the value from DeviceInfoHelper2.getOaid2(true) against four fixed values in order.
     * It returns the string paired with the first match, or an empty string when none of them
     * match.
     */
    public static String resolveTarget() {
        String k = DeviceInfoHelper2.getOaid2(true);
        if (StringDecoder.decode(new byte[]{},
                        new byte[]{})
                .equals(k)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (ApiKeys.gatewayPath.equals(k)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(k)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        } else if (StringDecoder.decode(new byte[]{},
                new byte[]{}).equals(k)) {
            return StringDecoder.decode(new byte[]{},
                    new byte[]{});
        }
        return "";
    }

    /**
     * Static accessor that the anonymous callback below uses to reach the helper's activity.
     */
    public static Activity getActivity(PermissionHelper helper) {
        return helper.activity;
    }

    /**
     * 请求申请必要权限
     */
    public void requestPermission() {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{},
                        new byte[]{}))
                .rationale((activity, shouldRequest) -> {
                    // 此处是否弹窗告诉用户为什么需要此权限,弹出直接调用shouldRequest.again(true);取消的话直接调shouldRequest.again(false);
                    shouldRequest.again(true);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Runs only after the permission is granted: it builds the debug model
                        // with the helper's activity, adds it to the config, and shows it.
                        ConfigProvider.getConfig(AppHelper.getApplication()).addModel(DebugModel.newDebugModel(AppHelper.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{})).appendItem(InformationEdit.createDebugItem(getActivity(PermissionHelper.this))))
                                .show();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // The alert appears only when at least one permission is denied forever,
                        // while the toast that follows appears on every denial.
                        if (!permissionsDeniedForever.isEmpty()) {
                            AppHelper.showAlertDialog(getActivity(PermissionHelper.this), StringDecoder.decode(new byte[]{},
                                    new byte[]{}), false);
                        }
                        ToastUtils2.showToast(getActivity(PermissionHelper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .theme(activity -> {
                    // Sets the activity that PermissionUtils passes to this theme callback to full
                    // screen.
                    ScreenUtils.setFullScreen(activity);
                })
                .request();
    }
}
