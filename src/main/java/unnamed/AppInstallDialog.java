/*
 * Shows the ad SDK's open-or-install dialog and turns the outcome into a GdtApkType delivered to
 * an ApkTypeListener, reporting each step as an event. showInstallDialog stores the dialog's
 * return value in the shared dialogChoice field. The two dispatch paths later read that field to
 * pick INSTALL when it is 1, or OPEN for anything else. Both paths therefore expect
 * showInstallDialog to have run first.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹窗询问打开或者安装的选择
 */
public  class AppInstallDialog {

    /**
     * Shared by every call in the process. It holds -100 until showInstallDialog stores a result,
     * and any value other than 1, including -100, makes dispatch choose OPEN.
     */
    private static int dialogChoice = -100;

    /**
     * 根据flag弹窗选择完成跳转
     */
    private static void dispatchOpenOrInstall(ApkTypeListener listener) {

        if (1 == dialogChoice) {
            listener.onApkTypeReady(GdtApkType.Type.INSTALL);
            reportStatus(1, 1);
        } else {
            listener.onApkTypeReady(GdtApkType.Type.OPEN);
            reportStatus(2, 1);
        }

    }

    /**
     * 根据flag弹窗选择完成跳转
     */
    public static void runOpenOrInstall(ApkTypeListener listener) {
        dispatchOpenOrInstall(listener);

    }


    /**
     * Sends one event whose JSON properties carry step and status under two decoded keys. On
     * JSONException the stack trace is printed and no event is sent.
     */
    private static void reportStatus(final int step, final int status) {
        try {
            JSONObject properties = new JSONObject();
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), step);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);

            EventReporter5.getInstance(AppCore.getApplication()).dispatchEvent(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    properties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 弹出安装弹窗, 根据结果执行跳转
     */
    public static void showInstallDialog(final ApkTypeListener listener) {
        // The click listener sends flag 1 to the failed path and every other flag to the ready
        // path. Both paths choose the type from dialogChoice, not from the flag.
        dialogChoice = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(new GDTAppDialogClickListener() {
            @Override
            public void onButtonClick(int flag) {
                if (flag == 1) {
                    runOpenOrInstallNoReport(listener);
                } else {
                    runOpenOrInstall(listener);
                }
            }
        });

        // A return value of 0 ends the flow here with NO_APP. Values 1 and 2 only report that step
        // with status -100 and leave the listener to the button click, and any other value does
        // nothing.
        switch (dialogChoice) {
            case 0:
                listener.onApkTypeReady(GdtApkType.Type.NO_APP);
                reportStatus(0, -100);
                break;
            case 1:
                reportStatus(1, -100);
                break;
            case 2:
                reportStatus(2, -100);
                break;
            default:
                break;
        }
    }

    /**
     * 根据flag弹窗选择完成跳转，相应弹窗上报数据status位0
     */
    private static void dispatchOpenOrInstallNoReport(ApkTypeListener listener) {

        // Makes the same INSTALL/OPEN choice as dispatchOpenOrInstall, but the listener gets
        // onApkTypeFailed and the reported status is 0 instead of 1.
        if (1 == dialogChoice) {
            listener.onApkTypeFailed(GdtApkType.Type.INSTALL);
            reportStatus(1, 0);
        } else {
            listener.onApkTypeFailed(GdtApkType.Type.OPEN);
            reportStatus(2, 0);
        }

    }

    /**
     * 根据flag弹窗选择完成跳转，相应弹窗上报数据status位0
     */
    public static void runOpenOrInstallNoReport(ApkTypeListener listener) {
        dispatchOpenOrInstallNoReport(listener);
    }
}
