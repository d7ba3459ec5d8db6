/*
 * Connects the Tencent GDT ad SDK to the AdProviderBase lifecycle. doLoad resolves appId from
 * AdConfig or from the first entry of a keyed list, and logs and stops if it stays empty.
 * Otherwise it disables install-status collection, initializes GDTAdSdk, enables multi-process
 * mode and calls pause(). doLoad writes the appId field and getAppId reads it, so getAppId returns
 * null before the first doLoad. On API 23 and up, binding an activity requests whichever of three
 * permissions are not yet granted.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.qq.e.ads.cfg.MultiProcessFlag;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * 腾讯广告平台
 */
public class TencentAdLoader extends AdProviderBase {
    /**
     * Written only by doLoad. It is null until then and may stay null or empty when no id is
     * configured.
     */
    private String appId;

    @TargetApi(23)
    private void requestPermissions(Activity activity) {
        // Collects the permissions whose check is not PERMISSION_GRANTED (0) and requests them
        // together with request code 1024. The activity receives that code back with the result;
        // if all three are granted, no request is made.
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList arrayList = new ArrayList();
        // Each check and its add use separately decoded strings, and an entry is added only when
        // the check result is non-zero.
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) != 0) {
            arrayList.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (arrayList.size() > 0) {
            // Copied into an exactly sized array because requestPermissions takes a String[].
            String[] strArr = new String[arrayList.size()];
            arrayList.toArray(strArr);
            activity.requestPermissions(strArr, 1024);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置是否同意隐私策略
     */
    @Override
    public void logState(boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        // Consent goes to the SDK before the warning log. Unlike the Kuaishou provider, the parent
        // logState is not called here.
        GlobalSetting.setAgreePrivacyStrategy(z);
        LogUtils.warn(null, getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + z);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityBound(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent handles the activity first. The version guard matches @TargetApi(23) because
        // Activity.checkSelfPermission and requestPermissions exist only from API 23.
        super.onActivityBound(activity);
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(activity);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取当前广告的 appId
     *
     * @return 当前广告的 appId
     */
    public String getAppId() {
        long currentTimeMillis = System.currentTimeMillis();
        // Logs the provider name and current appId on every read.
        LogUtils.info(null, getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.appId);
        String str = this.appId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public String getAdName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Returns its own decoded string, separate from getProviderName.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    @Override
    public void doLoad(Context context, AdConfig adConfig) {
        long currentTimeMillis = System.currentTimeMillis();
        String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The GDT id from config is preferred; the keyed list is only a fallback when that value
        // is null or empty.
        this.appId = adConfig.getGdtAppId();
        if (TextUtils.isEmpty(this.appId)) {
            List<String> listByKey = adConfig.getListByKey(configKey);
            if (listByKey != null && listByKey.size() > 0) {
                this.appId = listByKey.get(0);
            }
        }
        // Returning early leaves the SDK uninitialized and skips pause().
        if (TextUtils.isEmpty(this.appId)) {
            LogUtils.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715683030545L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Install-status collection is switched off before init, so the setting is in place when
        // GDTAdSdk starts.
        GlobalSetting.setEnableCollectAppInstallStatus(false);
        GDTAdSdk.init(context, this.appId);
        // Multi-process mode is set after init, and pause() runs last on the success path.
        MultiProcessFlag.setMultiProcess(true);
        pause();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1715683030545L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isCodeBlocked(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = true;
        // Blocked codes are 6 and 12. For example, 12 gives true here but false from
        // isCodeAllowed, while 6 gives true from both.
        if (!(i == 6 || i == 12)) {
            z = false;
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public boolean isCodeAllowed(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        // Only code 6 is allowed.
        boolean z = i == 6;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @Override
    public int getPriority() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fixed priority of 30002, independent of config.
        return 30002;
    }

    @Override
    public String getProviderName() {
        long currentTimeMillis = System.currentTimeMillis();
        // Decoded on each call. The result is also the prefix of the log messages in logState and
        // getAppId.
        String providerName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683030545L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return providerName;
    }
}
