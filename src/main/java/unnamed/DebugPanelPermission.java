/*
 * Opens the in-app debug panel after requesting a runtime permission. On grant, it builds two
 * debug models, one general and one supplying SDK items, adds both to the panel and shows it. On
 * denial, it shows a toast, preceded by an alert dialog if the permission is permanently denied.
 */
package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.main.debug.InformationDisplay;
import com.syvetor.main.debug.SdkInformationDisplay;
import com.talratra.guang.debugtools.model.DebugModel;

import java.util.List;

public class DebugPanelPermission {

    /**
     * 开启调试面板
     */
    public static void showDebugPanel(final Activity activity) {
        PermissionUtils.permission(StringDecoder.decode(new byte[]{}, new byte[]{})).rationale((activity1, shouldRequest) -> {
            // Whenever a rationale is needed, the request is repeated without showing any
            // explanation.
            shouldRequest.again(true);
        }).callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(List<String> permissionsGranted) {
                final DebugModel debugModel = InformationDisplay.createDebugModel(activity);
                // The SDK items come from a lambda, so gathering them is deferred until the
                // supplier is invoked.
                DebugModel sdkDebugModel = DebugModel.newDebugModel(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), () -> SdkInformationDisplay.getDebugItems(activity));
                ConfigProvider.getConfig(AppHelper.getApplication())
                        .addModel(debugModel)
                        .addModel(sdkDebugModel)
                        .show();
            }

            @Override
            public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                if (!permissionsDeniedForever.isEmpty()) {
                    AppHelper.showAlertDialog(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                }
                ToastHelper.showToast(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).theme(activity1 -> {
            // Shows the permission request screen in full screen.
            ScreenUtils.setFullScreen(activity1);
        }).request();
    }
}
