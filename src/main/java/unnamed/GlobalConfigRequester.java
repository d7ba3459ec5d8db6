/*
 * Builds and sends the request that fetches ad configuration, either as a protobuf message or as a
 * JSON body. Both request methods get their URL from getNewUrl, which passes the user agent, the
 * name from getFunName and a base URL to DeviceInfoUtils.concatWithTimestamp. The protobuf path
 * sends the analytics counter and supported group packages, converts the reply with
 * AdConfigConverter and hands it to the caller. The JSON path sends the same two values and passes
 * the raw JSONObject on.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取 AdConfig 信息
 */
public class GlobalConfigRequester extends BaseRequest3 {

    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigRequester(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        // elapsed is the milliseconds spent decoding the name; output is printed only when that
        // span is larger than the constant, otherwise the method just returns funName.
        if (elapsed > 1715683030695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return funName;
    }

    @Override
    public String getNewUrl(String url) {
        long startTime = System.currentTimeMillis();
        // getFunName is called every time, so a subclass that overrides it changes the name placed
        // in every URL this class builds.
        String newUrl = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getUserAgent(), getFunName(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return newUrl;
    }

    /**
     * pb 请求  获取广告初始化信息
     */
    public void requestGlobalConfig(RequestCallbacks.SuccessCallback<AdConfig5> mSuccessListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The counter is narrowed to int for the protobuf field, while postJsonRequest puts the
        // same counter into JSON without that cast.
        GlobalConfigBeanPb.Req.Builder builder = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AnalyticsCounter.getInstance().getCounter())
                .setSupportGroupPackages(AppCore.getAppConfig().getSupportGroupPackages());
        // The default Resp instance tells the builder the reply type, and builder.build() is
        // attached as the outgoing message; the retry count and RetryPolicy values match those in
        // postJsonRequest.
        ProtoRequest<GlobalConfigBeanPb.Resp> globalConfigProtoRequest = (ProtoRequest<GlobalConfigBeanPb.Resp>) ProtoRequest.newBuilder(AppCore.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance()).setResponseMessage(builder.build()).setUrl(newUrl)
                .setRetryCount(1)
                .setSuccessListener(resp -> {
                    long callbackStart = System.currentTimeMillis();
                    // With no success listener the reply is never converted; errors go to
                    // errorListener unchanged.
                    if (mSuccessListener != null) {
                        AdConfig5 convertResp = AdConfigConverter.convertResp(resp);
                        mSuccessListener.onSuccess(convertResp);
                    }
                    long callbackElapsed = System.currentTimeMillis() - callbackStart;
                    if (callbackElapsed > 1715683030695L) {
                        System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                })
                .setErrorListener(errorListener)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build();
        // 处理网络请求
        globalConfigProtoRequest.send();
        // This span ends when send() returns; the success lambda times itself separately.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 原 web 请求方式
     */
    public void postJsonRequest(RequestCallbacks.SuccessCallback<JSONObject> mSuccessListener, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String newUrl = getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject body = null;

        // body is assigned before the puts, so a JSONException leaves it holding whichever fields
        // were already added, and the request is still sent.
        try {
            body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppConfig().getSupportGroupPackages());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsCounter.getInstance().getCounter());
        } catch (JSONException ignored) {
        }

        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication()).setUrl(newUrl).setBody(body)
                .setSuccessListener(mSuccessListener)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build();

        request.send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
