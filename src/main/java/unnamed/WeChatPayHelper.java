/*
 * Links WeChat Open SDK payment to the app. startPay builds a PayReq from AccountProfile fields
 * and sends it, parsePayResponse turns a BaseResp into a (status, message) Pair, and postPayResult
 * posts a result on EventBus. Status codes are 0 for success, 1 for user cancel, 2 for a general
 * error and 3 for any other failure. The result listener sits in the shared PayListenerHolder: it
 * is set before sending, and on immediate failure it is called and then cleared.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WeChatPayHelper {

    public static Pair<Integer, String> parsePayResponse(BaseResp response) {
        int status;
        // This starting message is kept only for non-payment responses; every payment branch below
        // replaces it.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        int type = response.getType();
        // ConstantsAPI.COMMAND_PAY_BY_WX
        if (type == 5) {
            switch (response.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    status = 2;
                    break;
                default:
                    // The SDK's own error text is used when it is present; otherwise a fixed
                    // decoded message is used.
                    if (!TextUtils.isEmpty(response.errStr)) {
                        msg = response.errStr;
                    } else {
                        msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    status = 3;
                    break;
            }
        } else {
            // Responses of any other type are also reported as status 3.
            status = 3;
        }
        return Pair.create(status, msg);
    }

    public static void postPayResult(int status, String msg) {
        // PlayInfo carries the result: duration holds the status code and title holds the message,
        // so subscribers must read those two fields.
        PlayInfo result = new PlayInfo();
        result.duration = status;
        result.title = msg;
        EventBus.getDefault().post(result);
    }

    public static void startPay(Activity activity, AccountProfile param, ChannelResultListener listener) {
        boolean success;
        String msg;
        int status;

        // param.fullName serves as the WeChat app ID, both for creating the API and in
        // request.appId below.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, param.fullName, false);
        int wxSdkVersion = api.getWXAppSupportAPI();
        // The request is sent only when the installed WeChat reports a supported API level at or
        // above this threshold; below it, the else branch fails at once.
        if (wxSdkVersion >= 0x22000001) {
            // The listener is registered before sendReq, so the later response can find it and the
            // failure branch below can fetch it back.
            PayListenerHolder.getInstance().setListener(listener);
            PayReq request = new PayReq();
            // AccountProfile fields map onto PayReq fields here. request.sign must match the other
            // values exactly as they are sent.
            request.appId = param.fullName;
            request.partnerId = param.email;
            request.prepayId = param.city;
            request.packageValue = param.zipCode;
            request.nonceStr = param.address;
            request.timeStamp = param.nickname;
            request.sign = param.phone;
            // true only means the request was handed to WeChat; the payment result arrives later
            // as a BaseResp.
            success = api.sendReq(request);

            if (!success) {
                status = 3;
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // A send failure is reported at once with status 3. The listener is then cleared
                // so nothing further reaches it.
                PayListenerHolder.getInstance().getListener().onChannelResult(Pair.create(status, msg));
                PayListenerHolder.getInstance().setListener(null);
            }
        } else {
            // Status 3 is reported through the held listener, which is then cleared, and a toast
            // is shown on the calling activity.
            status = 3;
            msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            PayListenerHolder.getInstance().getListener().onChannelResult(Pair.create(status, msg));
            PayListenerHolder.getInstance().setListener(null);
            ToastHelper.show(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
