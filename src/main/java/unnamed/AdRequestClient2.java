/*
 * Sends this client's ad-related POST requests: a report, a configuration fetch, a preload call, a
 * status call and an operation-count upload. Each request method first chooses between two
 * endpoint arguments using AppCore.getAppConfig().useNewUrl(), then turns the choice into a URL
 * through getNewUrl. Four methods post JSON through JsonRequestBuilder, while requestAdConfig
 * builds a protobuf request and converts the reply to a PositionConfigBean. Shared inputs come
 * from static helpers such as AnalyticsCounter, AdPositionCache and AdVersionRegistry, and results
 * reach the caller through the supplied callbacks.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;

import org.json.JSONObject;

public class AdRequestClient2 extends NetworkClient {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public String getFunName() {
        // The function name comes from StringDecoder.decode and is part of every URL that
        // getNewUrl builds.
        long start = System.currentTimeMillis();
        String tmp = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        // As in every method here, two back-to-back clock readings are compared with a fixed
        // constant, and a line is printed only when their difference exceeds it; the returned
        // value is unaffected.
        if (end - start > 1715683030698L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tmp;
    }

    @Override
    public String getNewUrl(String endpoint) {
        long start = System.currentTimeMillis();
        // The URL comes from DeviceInfoUtils.concatWithTimestamp with three parts in this order:
        // the user agent, getFunName() and the endpoint. A subclass that overrides getFunName
        // therefore changes every request URL.
        String url = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getUserAgent(), this.getFunName(), endpoint);
        long end = System.currentTimeMillis();
        if (end - start > 1715683030698L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return url;
    }


    /**
     * The Context goes to NetworkClient; the request methods themselves pass
     * AppCore.getApplication() to their builders instead.
     */
    public AdRequestClient2(Context context) {
        super(context);
    }

    /**
     * 发送广告上报数据
     * <p>
     * 根据配置选择接口路径，将会话信息、网络类型、操作计数等数据以JSON形式提交到服务器。
     *
     * <parameters>
     * traceId 广告位标识，同时用于查询缓存的stgId
     * type 随请求一起上报的类型值
     * listener 成功时的回调函数，处理上报结果
     * errorListener 错误时的回调函数，处理上报失败情况
     * </parameters>
     */
    public void sendAdReport(String traceId, String type,
                             RequestCallbacks.SuccessCallback<JSONObject> listener,
                             RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // 根据配置选择接口路径
        String url = AppCore.getAppConfig().useNewUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The URL is chosen before the try block, so only failures while filling the JSON or
        // sending the request reach the catch below.
        try {
            JSONObject jsonData = new JSONObject();
            // The body carries the traceId, the type, the current network type name and the
            // AnalyticsCounter value, each under a key from StringDecoder.decode.
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), traceId);
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkTypeHelper.getNetworkTypeName(AppCore.getApplication()));
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsCounter.getInstance().getCounter());

            // The cached stgId is added only when AdPositionCache has recorded a source for this
            // traceId. Otherwise the request still goes out, and only a debug message containing
            // the traceId is logged.
            if (AdPositionCache.isSourceRecorded(traceId)) {
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdPositionCache.getStgId(traceId));
            } else {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + traceId, StringDecoder.decode(new byte[]{}, new byte[]{}) + traceId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // 版本号不低于220时附加标记
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.getVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing version entry is treated as below the threshold. The flag is added only
            // when an entry exists with a targetCode of 220 or more: 220 adds it and 219 does not.
            if (versionInfo != null && versionInfo.targetCode >= 220) {
                jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }

            // 构建并发送请求
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setBody(jsonData)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                    .build())
                    .send();
        } catch (Exception e) {
            // Any exception, including one from JSONObject.put, is wrapped in a VolleyError and
            // passed to errorListener, so errorListener must not be null on this path.
            errorListener.onError(new VolleyError(e));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715683030698L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 请求广告配置
     * 该方法用于向服务器请求广告配置信息，包括网络类型、广告位置等。
     * 根据应用配置选择接口路径。
     *
     * params
     * getConfigRequest 配置请求对象，包含位置、会话ID等参数
     * listener 成功响应监听器，处理成功获取的配置信息
     * errorListener 错误响应监听器，处理请求失败的情况
     */
    public void requestAdConfig(Profile getConfigRequest, RequestCallbacks.SuccessCallback<PositionConfigBean> listener, RequestCallbacks.ErrorListener errorListener) {
        // This method has no try block, so an exception while building or sending the request goes
        // to the caller rather than to errorListener.
        long start = System.currentTimeMillis();
        // 根据配置选择接口路径
        String url = AppCore.getAppConfig().useNewUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Position and session ID come from the profile's getName() and getLabel(). These two and
        // the network type are Base64-encoded. Real-time bidding is always set to true, the
        // counter is narrowed to int, and getCount() becomes the bid type.
        AdConfigProto.AdConfigRequest.Builder adConfigRequestBuilder = AdConfigProto.AdConfigRequest.newBuilder()
                .setPosition(Base64Encoder.encode(getConfigRequest.getName()))
                .setSessionId(Base64Encoder.encode(getConfigRequest.getLabel()))
                .setRealtimeBid(true)
                .setNetworkType(Base64Encoder.encode(NetworkTypeHelper.getNetworkTypeName(AppCore.getApplication())))
                .setOperationCount((int) AnalyticsCounter.getInstance().getCounter())
                .setRealTimeBidType(getConfigRequest.getCount());
        // The cached stgId is looked up by the profile name and is Base64-encoded like the other
        // string fields.
        if (AdPositionCache.isSourceRecorded(getConfigRequest.getName())) {
            adConfigRequestBuilder.setPreStgId(Base64Encoder.encode(AdPositionCache.getStgId(getConfigRequest.getName())));
        } else {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigRequest.getName(), StringDecoder.decode(new byte[]{}, new byte[]{}) + getConfigRequest.getName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // 版本号不低于220时声明支持竞价
        AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.getVersionInfo(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (versionInfo != null && versionInfo.targetCode >= 220) {
            adConfigRequestBuilder.setBidSupport(true);
        }
        // Only a positive index is sent as stgType; zero or a negative value leaves the field
        // unset.
        if (getConfigRequest.getIndex() > 0) {
            adConfigRequestBuilder.setStgType(getConfigRequest.getIndex());
        }
        // Weight and scores are optional: a null weight leaves cachePrice unset, and null scores
        // add no map entries.
        if (getConfigRequest.getWeight() != null) {
            adConfigRequestBuilder.setCachePrice(getConfigRequest.getWeight());
        }
        if (getConfigRequest.getScores() != null) {
            adConfigRequestBuilder.putAllMaxBidEcpmMap(getConfigRequest.getScores());
        }
        LoggingRetryPolicy requestRetryPolicy = null;
        // A custom retry policy is built only for names that AdPlacementController holds; for any
        // other name, requestRetryPolicy is still null when it reaches setRetryPolicy.
        if (AdPlacementController.getInstance().hasKey(getConfigRequest.getName())) {
            AdConfig5 config = AdPositionCache.loadAdConfigs();
            // The timeout is presetStrategyTimeout from the loaded config, or 5000 when no config
            // loads. For example, a config value of 3000 gives a LoggingRetryPolicy built with
            // 3000, 0 and 1.0f.
            int timeout = config != null ? config.presetStrategyTimeout : 5000;
            requestRetryPolicy = new LoggingRetryPolicy(timeout, 0, 1.0f);
        }

        // AdConfigResp's default instance is given to the builder, and the request message built
        // above goes in through setResponseMessage.
        ProtoRequest request = (ProtoRequest) ProtoRequest.newBuilder(AppCore.getApplication(), AdConfigProto.AdConfigResp.getDefaultInstance())
                .setResponseMessage(adConfigRequestBuilder.build())
                .setUrl(url)
                .setMethod(com.android.volley.Request.Method.POST)
                .setRetryPolicy(requestRetryPolicy)
                .setSuccessListener(response -> {
                    long startConfData = System.currentTimeMillis();
                    // With a null listener the response is not converted at all; otherwise
                    // AdConfigConverter turns it into a PositionConfigBean before onSuccess is
                    // called.
                    if (listener != null) {
                        PositionConfigBean positionConfig = AdConfigConverter.convertPositionConfig(response);
                        listener.onSuccess(positionConfig);
                    }
                    long endConfData = System.currentTimeMillis();
                    if (endConfData - startConfData > 1715683030698L)
                        System.out.println((endConfData - startConfData) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                })
                .setErrorListener(errorListener)
                .build();
        request.send();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030698L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 以空的JSON请求体向服务器发送请求，请求带有重试策略。
     */
    public void requestAdPreload(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // 根据配置选择接口路径
        String url = AppCore.getAppConfig().useNewUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The body is an empty JSONObject, so the chosen endpoint is the only request-specific
        // input. The retry arguments match sendAdReport's, and with no try block any exception
        // reaches the caller.
        JSONObject jsonData = new JSONObject();
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                .setUrl(url)
                .setBody(jsonData)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(com.android.volley.Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                .build())
                .send();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030698L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 以空的JSON请求体向服务器发送请求，根据应用配置选择接口路径。
     *
     * <parameters>
     * listener 成功回调监听器，用于处理服务器返回的数据
     * errorListener 错误回调监听器，用于处理请求失败的情况
     * </parameters>
     */
    public void requestAdStatus(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // 根据配置选择接口路径
        String url = AppCore.getAppConfig().useNewUrl() ? getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Built the same way as requestAdPreload: an empty JSON body, POST and the 15000, 3, 1.0f
        // retry arguments, with its endpoint arguments from separate decode calls. Any exception
        // reaches the caller.
        JSONObject jsonData = new JSONObject();
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                .setUrl(url)
                .setBody(jsonData)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(com.android.volley.Request.Method.POST)
                .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                .build())
                .send();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030698L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 将当前操作计数提交到服务器。
     */
    public void reportOperationCount(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        // 根据配置选择接口路径
        String url = AppCore.getAppConfig().useNewUrl() ? this.getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})) : this.getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonData = new JSONObject();
        try {
            // The only field is the AnalyticsCounter value, read at send time under a decoded key.
            jsonData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AnalyticsCounter.getInstance().getCounter());
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setBody(jsonData)
                    .setSuccessListener(listener)
                    .setErrorListener(errorListener)
                    .setMethod(com.android.volley.Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15000, 3, 1.0f))
                    .build())
                    .send();
        } catch (Exception e) {
            // As in sendAdReport, failures are passed to errorListener as a VolleyError, which
            // requires a non-null errorListener.
            errorListener.onError(new VolleyError(e));
        }
        long end = System.currentTimeMillis();
        if (end - start > 1715683030698L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }
}
