/*
 * Builds an ad bid request from device, app and placement data, sends it to a server-to-server
 * bidding endpoint, and hands a GDTS2SBiddingBean.Resp or an error message to a ResultCallback12.
 * requestBid reads AdConfigManager's isAutoReload flag on each call to pick one of two paths.
 * requestBidFull fills a BidRequest2 bean, turns it into JSON, posts it through a Volley queue and
 * rebuilds the Resp from the JSON reply field by field. requestBidLight builds the protobuf Req
 * directly with most text fields Base64-encoded, and sends it with ProtoRequest, which returns an
 * already parsed Resp. One shared instance is reached through a holder-class singleton whose
 * private constructor passes the application context to NetworkClient.
 */
package unnamed;

import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 广点通 S2S 竞价请求
 */
public final class GdtBiddingClient extends NetworkClient {

    /**
     * Sends asynchronously: the method returns once the request is queued, and the callback fires
     * later from Volley's response or error listener. If building the JSON body or queuing throws,
     * the outer catch calls onError before this method returns. The caller's ipAddress is used
     * only on this path.
     */
    private void requestBidFull(String appId, String placementId, String buyerId, String ipAddress,
                                ResultCallback12<GDTS2SBiddingBean.Resp> resultCallback) {
        long startTime = System.currentTimeMillis();

        final BidRequest2 request = new BidRequest2();
        // The request id and the impression id are each read from EventReporter4.getSessionId().
        request.requestId = EventReporter4.getSessionId();
        BidRequest2.Impression impression = new BidRequest2.Impression();
        impression.impId = EventReporter4.getSessionId();
        impression.bidFloorCurrency = StringDecoder.decode(new byte[]{}, new byte[]{});
        BidRequest2.Impression.Video video = new BidRequest2.Impression.Video();
        // The video size uses the app's usable screen area. The device block below uses the full
        // screen height but the app screen width, so the two heights can differ while the widths
        // match.
        video.videoHeight = ScreenUtils.getAppScreenHeight();
        video.videoWidth = ScreenUtils.getAppScreenWidth();
        impression.video = video;
        impression.tagId = placementId;
        // Each request carries exactly one impression, tagged with the caller's placement id.
        List<BidRequest2.Impression> impressions = new ArrayList<>();
        impressions.add(impression);
        request.impressions = impressions;

        BidRequest2.App application = new BidRequest2.App();
        application.appId = appId;
        application.bundle = AppUtils.getAppPackageName();
        application.appName = AppUtils.getAppName();
        request.app = application;

        BidRequest2.Device device = new BidRequest2.Device();
        device.userAgent = DeviceInfo4.getUserAgent();
        device.height = ScreenUtils.getScreenHeight();
        device.width = ScreenUtils.getAppScreenWidth();
        // 网络类型映射为连接类型编号
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Maps the connection type to a number: ethernet 1, Wi-Fi 2, 2G 4, 3G 5, 4G 6. Every other
        // NetworkUtils type, such as 5G, unknown or no network, falls through to 0. The same chain
        // is repeated in requestBidLight, so a change to the mapping must be made in both places.
        int connectionType = networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET
                ? 1
                : networkType == NetworkUtils.NetworkType.NETWORK_WIFI
                ? 2
                : networkType == NetworkUtils.NetworkType.NETWORK_2G
                ? 4
                : networkType == NetworkUtils.NetworkType.NETWORK_3G
                ? 5
                : networkType == NetworkUtils.NetworkType.NETWORK_4G
                ? 6
                : 0;

        device.connectionType = connectionType;
        // The IMEI-derived value fills ifa, and HashUtil.hashString of that same value fills
        // didMd5. The two fields therefore always describe one identifier.
        String ifa = DeviceInfo4.getImei(AppCore.getApplication());
        device.ifa = ifa;
        device.didMd5 = HashUtil.hashString(ifa);

        // The caller-supplied IP is copied as given, with no validation here.
        device.ip = ipAddress;
        BidRequest2.Device.Geo geo = new BidRequest2.Device.Geo();
        geo.country = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.geo = geo;
        device.make = Build.MANUFACTURER;
        device.model = Build.MODEL;
        device.osName = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.osVersion = Build.VERSION.RELEASE;
        device.deviceType = StringDecoder.decode(new byte[]{}, new byte[]{});
        device.language = StringDecoder.decode(new byte[]{}, new byte[]{});

        BidRequest2.Device.DeviceExt deviceExt = new BidRequest2.Device.DeviceExt();
        // OAID comes from the tag store and the Android id from DeviceInfoUtils. Both sit in the
        // device ext block rather than on the device itself.
        deviceExt.oaid = AppCore.getTagStore().getOaid();
        deviceExt.androidId = DeviceInfoUtils.getDeviceIdentifier(AppCore.getApplication());
        device.ext = deviceExt;
        request.device = device;
        BidRequest2.ExtInfo ext = new BidRequest2.ExtInfo();
        ext.buyerId = buyerId;
        request.extInfo = ext;

        // The endpoint is a decoded constant. It is captured by both listener lambdas so each log
        // line can name it.
        final String URL = StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // fastjson serializes the bean to a string, which is then parsed into an org.json
            // JSONObject because Volley's JsonObjectRequest takes that type as its body. The key
            // names come from fastjson's view of BidRequest2. fastjson leaves out null fields by
            // default, so unset values are simply absent from the body.
            JSONObject requestParams = new JSONObject(JSON.toJSONString(request));
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + URL);
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + requestParams.toString());
            LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // No retry policy is set here, so the queue's JsonObjectRequest runs with Volley's
            // default retry and timeout.
            QueueProvider.getQueue(AppCore.getApplication())
                    .add(
                            new JsonObjectRequest(
                                    Request.Method.POST,
                                    URL,
                                    requestParams,
                                    response -> {
                                        long responseStart = System.currentTimeMillis();
                                        LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + URL);
                                        LogUtils.info(
                                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                                        LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        try {
                                            // The Resp is rebuilt by hand from the JSON. Every
                                            // string read uses optString with a "" fallback, so a
                                            // missing key becomes an empty field instead of a
                                            // null. That matters because protobuf setters throw on
                                            // null.
                                            final GDTS2SBiddingBean.Resp.Builder respBuilder = GDTS2SBiddingBean.Resp.newBuilder();

                                            respBuilder
                                                    .setId(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setBidid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setCur(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setToken(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                    .setNbr(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));
                                            JSONArray jsonArraySeatBid = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                            // A missing or empty seat-bid array still yields a
                                            // successful Resp, just with no seat bids.
                                            if (jsonArraySeatBid != null && jsonArraySeatBid.length() > 0) {
                                                for (int jsonArraySeatBidIndex = 0; jsonArraySeatBidIndex < jsonArraySeatBid.length(); jsonArraySeatBidIndex++) {
                                                    JSONObject jsonObjectSeatBid1 = jsonArraySeatBid.optJSONObject(jsonArraySeatBidIndex);
                                                    // Array entries that are not JSON objects are
                                                    // skipped silently rather than failing the response.
                                                    if (jsonObjectSeatBid1 != null) {
                                                        GDTS2SBiddingBean.SeatBid.Builder bidInSeatBuilder = GDTS2SBiddingBean.SeatBid.newBuilder();
                                                        bidInSeatBuilder.setSeat(jsonObjectSeatBid1.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                                                        JSONArray jsonArrayBid = jsonObjectSeatBid1.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                        if (jsonArrayBid != null && jsonArrayBid.length() > 0) {
                                                            for (int jsonArrayBidIndex = 0; jsonArrayBidIndex < jsonArrayBid.length(); jsonArrayBidIndex++) {
                                                                JSONObject jsonObjectBid = jsonArrayBid.optJSONObject(jsonArrayBidIndex);
                                                                if (jsonObjectBid != null) {
                                                                    // Only object entries become Bid messages. Each one
                                                                    // is built and added to the current seat in array
                                                                    // order.
                                                                    bidInSeatBuilder.addBid(
                                                                            GDTS2SBiddingBean.Bid.newBuilder()
                                                                                    .setPrice(Double.parseDouble(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                                                            StringDecoder.decode(new byte[]{}, new byte[]{}))))
                                                                                    .setLurl(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                                    .setNurl(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                                    .setId(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                                    .setImpid(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                                    .setCid(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                                    .setCrid(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                                    .setBundle(jsonObjectBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                                                                    .setH(jsonObjectBid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), device.height))
                                                                                    .setW(jsonObjectBid.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), device.width))
                                                                                    .build()
                                                                    );
                                                                }
                                                            }
                                                        }
                                                        // A seat is added even when its bid array is missing
                                                        // or empty, so seatbid entries with zero bids are
                                                        // possible.
                                                        respBuilder
                                                                .addSeatbid(bidInSeatBuilder.build());
                                                    }
                                                }
                                            }
                                            // onSuccess runs inside the try. An exception thrown
                                            // by the callback itself is caught below and reported
                                            // again through onError, so a callback can see both
                                            // calls for one response.
                                            resultCallback.onSuccess(respBuilder.build());
                                        } catch (Exception e) {
                                            // getMessage() may be null, so onError can receive
                                            // null here.
                                            resultCallback.onError(e.getMessage());
                                        }
                                        long responseElapsed = System.currentTimeMillis() - responseStart;
                                        if (responseElapsed > 1715683030542L)
                                            System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    },
                                    error -> {
                                        long errorStart = System.currentTimeMillis();
                                        // The message starts as a decoded default and is replaced
                                        // by the Volley error's own message when an error object
                                        // exists. That message may itself be null.
                                        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                        if (error != null) {
                                            message = error.getMessage();
                                        }
                                        LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + URL);
                                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                                        LogUtils.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        // onError is called only after the four log lines, so the
                                        // failure is recorded even if the callback throws.
                                        resultCallback.onError(message);
                                        long errorElapsed = System.currentTimeMillis() - errorStart;
                                        if (errorElapsed > 1715683030542L)
                                            System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    }
                            )
                    );
        } catch (Exception e) {
            // This reaches only failures that happen before the request is queued, such as JSON
            // conversion or queue creation. Network and parse failures come through the listeners
            // instead.
            resultCallback.onError(e.getMessage());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030542L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * Delegates to the holder class. The JVM initializes SingletonHolder, and so builds the
     * instance, lazily on the first call. Class initialization is thread-safe, so concurrent first
     * callers all receive the same object.
     */
    public static GdtBiddingClient getInstance() {
        long startTime = System.currentTimeMillis();
        GdtBiddingClient instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030542L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return instance;
    }

    /**
     * 这里用静态内部类的形式将GdtBiddingClient作为单例
     * 使用这种方法不需要保证线程安全问题
     */
    public static class SingletonHolder {
        /**
         * Created once, when SingletonHolder is first initialized. That happens when
         * SingletonHolder.getInstance is first called, either directly or through the outer
         * getInstance.
         */
        private static final GdtBiddingClient instance = new GdtBiddingClient();

        private SingletonHolder() {
        }

        public static GdtBiddingClient getInstance() {
            long startTime = System.currentTimeMillis();
            GdtBiddingClient gdtBiddingClient = instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030542L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return gdtBiddingClient;
        }
    }

    /**
     * Builds the same data as requestBidFull, but as protobuf messages instead of a JSON bean.
     * There is no IP field on this path. Caller and device strings are Base64-encoded before they
     * are set. Bid floor currency, OS, device type, language and country are decoded constants set
     * without encoding.
     */
    private void requestBidLight(
            String appId,
            String placementId,
            String buyerId,
            ResultCallback12<GDTS2SBiddingBean.Resp> resultCallback) {
        long startTime = System.currentTimeMillis();
        // 网络类型映射为连接类型编号
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        int connectionType = networkType == NetworkUtils.NetworkType.NETWORK_ETHERNET
                ? 1
                : networkType == NetworkUtils.NetworkType.NETWORK_WIFI
                ? 2
                : networkType == NetworkUtils.NetworkType.NETWORK_2G
                ? 4
                : networkType == NetworkUtils.NetworkType.NETWORK_3G
                ? 5
                : networkType == NetworkUtils.NetworkType.NETWORK_4G
                ? 6
                : 0;

        // The buyer id is Base64-encoded before it is placed in the request's top-level Ext.
        GDTS2SBiddingBean.Ext ext = GDTS2SBiddingBean.Ext.newBuilder()
                .setBuyerId(Base64Encoder.encode(buyerId)).build();

        GDTS2SBiddingBean.App application = GDTS2SBiddingBean.App.newBuilder()
                .setId(Base64Encoder.encode(appId))
                .setBundle(Base64Encoder.encode(AppUtils.getAppPackageName()))
                .setName(Base64Encoder.encode(AppUtils.getAppName()))
                .build();

        // As on the full path, exactly one impression is sent. Its video size is the app screen
        // area, and its tag id is the encoded placement id.
        GDTS2SBiddingBean.Imp imp = GDTS2SBiddingBean.Imp.newBuilder()
                .setBidfloorcur(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setTagid(Base64Encoder.encode(placementId))
                .setVideo(
                        GDTS2SBiddingBean.Video.newBuilder()
                                .setH(ScreenUtils.getAppScreenHeight())
                                .setW(ScreenUtils.getAppScreenWidth())
                                .build())
                .build();

        // The device height is the full screen height and the width is the app screen width,
        // matching the full path. Screen sizes and the connection type are numeric, so they are
        // not encoded.
        GDTS2SBiddingBean.Device device = GDTS2SBiddingBean.Device.newBuilder()
                .setUa(Base64Encoder.encode(DeviceInfo4.getUserAgent()))
                .setH(ScreenUtils.getScreenHeight())
                .setW(ScreenUtils.getAppScreenWidth())
                .setConnectiontype(connectionType)
                .setIfa(Base64Encoder.encode(DeviceInfo4.getImei(AppCore.getApplication())))
                .setMake(Base64Encoder.encode(Build.MANUFACTURER))
                .setModel(Base64Encoder.encode(Build.MODEL))
                .setOsv(Base64Encoder.encode(Build.VERSION.RELEASE))
                .setOs(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setDevicetype(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setLanguage(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .setGeo(
                        GDTS2SBiddingBean.Geo.newBuilder()
                                .setCountry(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .build())
                .setExt(
                        GDTS2SBiddingBean.DeviceExt.newBuilder()
                                .setOaid(Base64Encoder.encode(AppCore.getTagStore().getOaid()))
                                .setAndroidId(
                                        Base64Encoder.encode(DeviceInfoUtils.getDeviceIdentifier(AppCore.getApplication())))
                                .build())
                .build();


        // The URL comes from DeviceInfoUtils.concatWithTimestamp over the user agent and two
        // decoded constants. It is rebuilt on every call, not cached.
        String url = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getUserAgent(),
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The default Resp instance is handed to ProtoRequest as the type to parse the reply into,
        // and the Req is attached through setResponseMessage. The context is mContext, inherited
        // from NetworkClient and set through the private constructor. setRetryCount(1) lets
        // ProtoRequest retry according to its own policy.
        ProtoRequest.newBuilder(
                mContext, GDTS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(
                        GDTS2SBiddingBean.Req.newBuilder()
                                .setExt(ext)
                                .setApp(application)
                                .addImp(imp)
                                .setDevice(device)
                                .build()
                )
                .setUrl(
                        url
                )
                .setRetryCount(1)
                .setSuccessListener(
                        response -> {
                            long responseStart = System.currentTimeMillis();
                            // The response is printed as text only when debug logging is on. This
                            // avoids the JsonFormat conversion cost in normal runs.
                            if (LogUtils.isDebugEnabled()) {
                                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                                + JsonFormat.printToString(response));
                            }
                            // The parsed Resp goes straight to the caller with no field checks,
                            // unlike the full path, which fills defaults for missing keys.
                            resultCallback.onSuccess(response);
                            long responseElapsed = System.currentTimeMillis() - responseStart;
                            if (responseElapsed > 1715683030542L)
                                System.out.println(responseElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        })
                .setErrorListener(
                        error -> {
                            long errorStart = System.currentTimeMillis();
                            // The error's message is passed straight through to the caller.
                            resultCallback.onError(error.getMessage());
                            long errorElapsed = System.currentTimeMillis() - errorStart;
                            if (errorElapsed > 1715683030542L)
                                System.out.println(errorElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        })
                .build()
                .send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030542L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030542L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * 请求广告
     */
    public void requestBid(
            String appId,
            String placementId,
            String buyerId,
            String ipAddress,
            ResultCallback12<GDTS2SBiddingBean.Resp> resultCallback) {
        long startTime = System.currentTimeMillis();
        // The flag is read on every call, so a configuration change takes effect from the next
        // request. The ipAddress argument is dropped whenever the light path is chosen.
        if (AdConfigManager.getInstance().isAutoReload()) {
            requestBidFull(appId, placementId, buyerId, ipAddress, resultCallback);
        } else {
            requestBidLight(appId, placementId, buyerId, resultCallback);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030542L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 限制产生多个对象
     */
    private GdtBiddingClient() {
        // The private constructor keeps SingletonHolder as the only creator. It passes the
        // application from AppCore to NetworkClient, which supplies the mContext used by
        // requestBidLight.
        super(AppCore.getApplication());
    }
}
