/*
 * Static helpers that each build a one-field JSON object and upload it through
 * AnalyticsTracker2.uploadProfile with false, swallowing any exception they catch so that
 * reporting never fails the caller.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

//数据上报
public class ReportHelper {
    //根据设备与配置情况上报状态
    public static void reportNetworkState(){
        try {
            String adState;
            // The special-device check takes precedence over ad eligibility; the third value is
            // used only when neither holds.
            if(PlatformChecker.isSpecialDevice(AppHelper.getApplication())){
                adState = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else if(AppPrefs.getInstance().isEligibleForAds()){
                adState = StringDecoder.decode(new byte[]{}, new byte[]{});
            }else{
                adState = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adState);
            AnalyticsTracker2.uploadProfile(json, false);
        }catch (Exception e){
        }
    }

    //上报消息
    public static void reportMessage(String type){
        try{
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            AnalyticsTracker2.uploadProfile(json, false);
        }catch (Exception e){
        }
    }

    //上报错误
    public static void reportError(String msg) {
        // Only JSONException is caught here, unlike the Exception catches in the other helpers, so
        // a runtime exception from uploadProfile reaches the caller.
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            AnalyticsTracker2.uploadProfile(json, false);
        } catch (JSONException ignore) {
        }
    }

    //上报布尔标签
    public static void reportFlag(boolean isTopUp) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isTopUp);
            AnalyticsTracker2.uploadProfile(json, false);
        } catch (JSONException ignore) {
        }
    }

    public static void reportIfNotEmpty(String adErr){
        // A null or empty message skips the upload entirely.
        if (TextUtils.isEmpty(adErr)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adErr);
            AnalyticsTracker2.uploadProfile(json, false);
        } catch (Exception ignore) {
        }
    }

}
