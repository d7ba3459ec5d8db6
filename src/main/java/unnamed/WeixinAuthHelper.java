/*
 * Wraps the Umeng social SDK for two WeChat operations: fetching the user's platform profile and
 * removing the stored WeChat authorisation. Each call hands UMShareAPI an anonymous UMAuthListener
 * that translates the SDK callbacks into the caller's ResultListener through onSuccess, onError or
 * onCancel. A null ResultListener is allowed: the SDK call still runs and its outcome is dropped.
 * onStart is ignored in both flows.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    /**
     * 获取微信平台信息
     *
     * @param resultListener 获取微信信息回调
     */
    public static void getWeixinInfo(Activity activity, final ResultListener resultListener) {
        UMShareAPI.get(activity)
                .getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (resultListener != null) {
                            // Copies eleven values out of the SDK's result map into a fresh
                            // LoginResult, each under its own decoded key; a key the map lacks
                            // leaves that field null rather than failing.
                            LoginResult loginResult = new LoginResult();
                            loginResult.firstInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.secondInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.thirdInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.fourthInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.fifthInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.sixthInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.seventhInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.eighthInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.ninthInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.tenthInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            loginResult.eleventhInfo = data.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            resultListener.onSuccess(loginResult);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        if (resultListener != null) {
                            // The message joins decoded text, the SDK action code and the
                            // throwable's message, using an empty string when the throwable is
                            // null so that no NullPointerException is raised.
                            resultListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + action + StringDecoder.decode(new byte[]{}, new byte[]{}) + (t != null ? t.getMessage() : ""));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        if (resultListener != null) {
                            // Cancellation carries no details, only the callback.
                            resultListener.onCancel();
                        }
                    }
                });
    }


    /**
     * 解绑微信
     */
    public static void deleteWeixinAuth(Activity activity, final ResultListener resultListener) {
        // Uses the same listener translation as getWeixinInfo, but asks the SDK to delete the
        // WeChat OAuth authorisation.
        UMShareAPI.get(activity)
                .deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA platform) {

                    }

                    @Override
                    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                        if (resultListener != null) {
                            // Unbinding yields no payload, so success is reported with a null
                            // result and callers must not read fields from it.
                            resultListener.onSuccess(null);
                        }
                    }

                    @Override
                    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                        if (resultListener != null) {
                            // Unlike getWeixinInfo, the error here carries only decoded text,
                            // without the action code or the throwable's message.
                            resultListener.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA platform, int action) {
                        if (resultListener != null) {
                            resultListener.onCancel();
                        }
                    }
                });
    }
}
