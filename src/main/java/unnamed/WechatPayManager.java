/*
 * Bridges WeChat SDK login and payment for callers identified by a tempFrom code. onAdRequest adds
 * a listener to the pay or auth list, then does one of three things: it answers at once from a
 * cached logged-in user, reports that the app is missing, or sends a SendAuth request and stores
 * tempFrom in WXEntryActivity. loadAd parses a JSON pay order, keeps its DownloadObserver in
 * payCallback and sends a PayReq. onWxResult routes pay responses to that pending callback and
 * clears it. Every other response, and each Snapshot given to onRewardResult, goes to the handler
 * the dispatcher picks for tempFrom.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.talratra.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WechatPayManager extends ApplicationHolder implements AdBridgeListener {
    private final List<WxLoginListener> authListeners = new ArrayList<>();
    private final List<WxLoginListener> payListeners = new ArrayList<>();
    /**
     * The same instance is handed to dispatcher, so the delegate set in onAdShown is seen by the
     * handlers built from it.
     */
    private ForwardingListener listenerRegistry = new ForwardingListener();
    private final ResponseHandlers dispatcher = new ResponseHandlers(authListeners, payListeners, listenerRegistry);
    /**
     * Holds at most one pending payment. A new loadAd overwrites it, and it is set back to null
     * once a pay response arrives or sending fails.
     */
    private DownloadObserver payCallback;

    // 来源为 1 时返回 1，其余返回 2
    public static int normalizeTempFrom(int tempFrom) {
        // Example: 1 stays 1, while 0, 2 or -5 all map to 2.
        int result = 1;
        if (tempFrom != 1) {
            result = 2;
        }
        return result;
    }

    /**
     * 从已登录信息直接登录
     */
    private void loginWithUserInfo(int tempFrom, UserInfo userInfo) {
        // Copies the cached profile, token and ids into an enabled version-0 Snapshot instead of
        // asking WeChat again.
        Snapshot snapshot = new Snapshot();
        snapshot.setVersion(0);
        Snapshot.Details content = new Snapshot.Details();
        content.setLevel(userInfo.getSex());
        content.setSummary(userInfo.getHeadImgUrl());
        content.setKind(userInfo.getWeixinName());
        snapshot.setDetails(content);
        snapshot.setOwner(userInfo.getAccessToken());
        snapshot.setRegion(userInfo.getWeixinUnionId());
        snapshot.setPath(userInfo.getWeixinOpenId());
        snapshot.setEnabled(true);
        LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        this.onRewardResult(tempFrom, snapshot);
    }

    @Override
    public void onWxResult(int tempFrom, BaseResp baseResp) {
        //当前还处于支付逻辑
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && payCallback != null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});

            //支付返回状态码
            int errorCode;

            // 判断用户是否取消支付
            if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 1;

            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                //一般错误
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorCode = 2;

            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                //支付成功
                errorCode = 0;

            } else {
                // Any other code maps to 3. It uses the SDK's errStr when that is non-empty, and a
                // decoded default message otherwise.
                errorCode = 3;
                //其他错误情况
                //获取错误详情
                message = (baseResp.errStr == null || "".equals(baseResp.errStr)) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : baseResp.errStr;
            }

            if (errorCode == 0) {
                payCallback.onStart();
            } else {
                payCallback.onError(errorCode, message);
            }
            // Cleared so that a later pay response without a new loadAd goes to the dispatcher
            // rather than to this finished observer.
            payCallback = null;

        } else {
            dispatcher.getHandler(tempFrom).onResp(baseResp);
        }
    }

    @Override
    public void onAdShown(WxLoginListener rewardListener) {
        listenerRegistry.setDelegate(rewardListener);
    }

    @Override
    public void onAdRequest(Context context, int tempFrom, WxLoginListener rewardListener) {
        // tempFrom 1 means payment, and every other value is treated as login, matching
        // normalizeTempFrom.
        if (tempFrom == 1) {//如果是支付
            payListeners.add(rewardListener);
        } else {//如果是登录的时候去获取openid
            authListeners.add(rewardListener);
        }

        //如果当前已经有登录的信息，直接通知
        UserInfoProvider infoProvider = ModuleManager.get(UserInfoProvider.class);
        // A cached user skips the WeChat round trip. The listener was already added above, so it
        // stays registered even though no request is sent.
        if (infoProvider.isLogin()) {
            //获取缓存的用户信息
            UserInfo userInfo = infoProvider.getUserInfo();
            if (userInfo != null) {
                //已经登录，直接通知
                loginWithUserInfo(tempFrom, userInfo);
                return;
            }
        }

        //检测所需应用是否已安装，如果没有安装则直接返回错误
        boolean installed = AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A missing app is reported as a version -1 Snapshot through onRewardResult rather than
        // thrown.
        if (!installed) {
            Snapshot snapshot = new Snapshot();
            snapshot.setVersion(-1);
            snapshot.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.warn(null, snapshot.getHost());
            onRewardResult(tempFrom, snapshot);
            return;
        }

        //用这个context创建一个wxapi
        IWXAPI api = WXAPIFactory.createWXAPI(context, AppCore.getAppConfig().getWxAppId(), true);
        //弹出微信请求授权页面
        SendAuth.Req sendAuth = new SendAuth.Req();
        sendAuth.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        sendAuth.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(sendAuth);


        // Recorded in a static field of WXEntryActivity; a later request overwrites it, so only
        // the latest tempFrom is kept there.
        WXEntryActivity.tempFrom = tempFrom;
    }

    @Override
    public void onRewardResult(int tempFrom, Snapshot snapshot) {
        // A null result becomes a version -1 Snapshot with a decoded host message, so handlers
        // never receive null.
        if (snapshot == null) {
            snapshot = new Snapshot();
            snapshot.setVersion(-1);
            snapshot.setHost(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        dispatcher.getHandler(tempFrom).onAuthResult(snapshot);
    }

    @Override
    public void loadAd(Context context, String initJsonStr, DownloadObserver callback) {
        //解析参数
        AppWXPayBean payBean = JSON.parseObject(initJsonStr, AppWXPayBean.class);

        //检测所需应用是否已安装，如果没有安装则直接返回错误
        boolean installed = AppUtils3.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!installed) {
            callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // Unlike the login path, this uses the order's own appid and passes false for signature
        // checking.
        IWXAPI api = WXAPIFactory.createWXAPI(context, payBean.appid, false);
        //判断是否支持微信支付
        if (api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT) {
            //记录回调对象
            this.payCallback = callback;
            //支付请求参数
            PayReq payReq = new PayReq();
            payReq.appId = payBean.appid;
            payReq.partnerId = payBean.partnerId;
            payReq.prepayId = payBean.prepayId;
            payReq.packageValue = payBean.replacePackage;
            payReq.nonceStr = payBean.nonceStr;
            payReq.timeStamp = payBean.timestamp;
            payReq.sign = payBean.sign;
            //提交支付请求
            boolean sendState = api.sendReq(payReq);
            // If the SDK refuses to send, error 3 is reported at once and the pending callback is
            // cleared.
            if (!sendState) {
                this.payCallback.onError(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.payCallback = null;
            }
        } else {
            // An installed app too old for payment reports the same code 2 as a missing app.
            callback.onError(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
