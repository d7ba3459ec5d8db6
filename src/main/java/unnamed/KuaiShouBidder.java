/*
 * Requests a server-to-server bid for one ad position and hands the outcome to a ResultCallback12
 * as a KuaiShouS2SBiddingBean.Resp. requestBidding is the entry point. Depending on
 * AdConfigManager, it either sends a protobuf Req through ProtoRequest, or posts a JSON body
 * through a Volley BidRequest and rebuilds the same Resp type from the JSON reply, so callers see
 * one result shape on both paths. The shared instance comes from InstanceHolder. Most methods also
 * measure their own elapsed time and print it only when it exceeds a fixed constant.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class KuaiShouBidder extends BaseRequest3 {

    /**
     * Always passes the application context from AppCore to BaseRequest3, so no caller's context
     * is captured by the instance.
     */
    public KuaiShouBidder() {
        super(AppCore.getApplication());
    }

    /**
     * Holder class for lazy creation. The JVM initialises INSTANCE exactly once, the first time
     * InstanceHolder is used, and class initialisation is thread-safe without explicit locking.
     */
    public static class InstanceHolder {
        private static final KuaiShouBidder INSTANCE = new KuaiShouBidder();

        private InstanceHolder() {
        }

        public static KuaiShouBidder getInstance() {
            long startTime = System.currentTimeMillis();
            KuaiShouBidder result = INSTANCE;
            long endTime = System.currentTimeMillis();

            // The elapsed time is compared with a fixed constant, and the print runs only when the
            // measured gap exceeds it. The same check follows most methods below.
            if (endTime - startTime > 1715683031268L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }
    }


    /**
     * Delegates to InstanceHolder, so the shared instance is created on the first call here or to
     * InstanceHolder.getInstance(), whichever comes first.
     */
    public static KuaiShouBidder getInstance() {
        long startTime = System.currentTimeMillis();
        KuaiShouBidder result = InstanceHolder.getInstance();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1715683031269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns the user agent string from DeviceInfoUtils, the same value that
     * requestBiddingOverNetwork uses as the first part of its request URL.
     */
    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        String result = DeviceInfoUtils.getUserAgent();
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1715683031269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns a fixed value from StringDecoder, identical on every call.
     */
    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1715683031269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Protobuf path: sends a Req holding the token and a single AdImpInfo. The default Resp
     * instance is given to the builder as the type the reply is parsed into.
     */
    private void requestBiddingOverNetwork(String token, String posId, final ResultCallback12<KuaiShouS2SBiddingBean.Resp> callback) {

        long startTime = System.currentTimeMillis();

        ProtoRequest request;
        // The token goes through Base64Encoder before being set. posId is parsed with
        // Long.parseLong here, outside any try, so a null or non-numeric posId such as "abc"
        // throws NumberFormatException to the caller before anything is sent, and the callback is
        // never invoked. The built Req is supplied through setResponseMessage.
        request = (ProtoRequest) ProtoRequest.newBuilder(mContext, KuaiShouS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(KuaiShouS2SBiddingBean.Req
                        .newBuilder()
                        .setSdkToken(Base64Encoder.encode(token))
                        .addAdImpInfo(KuaiShouS2SBiddingBean.AdImpInfo
                                .newBuilder()
                                .setPosId(Long.parseLong(posId))
                                .build())
                        .build())
                .setUrl(
                        DeviceInfoUtils.concatWithTimestamp(
                                DeviceInfoUtils.getUserAgent(),
                                StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})))
                .setMethod(1)
                .setSuccessListener(
                        resp -> {

                            long startTime2 = System.currentTimeMillis();

                            // The response is converted to JSON text only when debug logging is
                            // on, so the formatting cost is skipped otherwise. The callback
                            // receives the parsed Resp either way.
                            if (Logger4.isDebugEnabled()) {
                                Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(resp));
                            }
                            callback.onSuccess(resp);

                            long endTime2 = System.currentTimeMillis();

                            if (endTime2 - startTime2 > 1715683031269L) {
                                System.out.println(endTime2 - startTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                )
                .setErrorListener(
                        e -> {

                            long startTime3 = System.currentTimeMillis();

                            // Only the error's message string is forwarded, and it may be null if
                            // the error carries none.
                            callback.onError(e.getMessage());

                            long endTime3 = System.currentTimeMillis();

                            if (endTime3 - startTime3 > 1715683031269L) {
                                System.out.println(endTime3 - startTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                )
                .build();
        request.send();

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1715683031269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * JSON path: posts a body built from the config's sourceKey, the priceCipher and the token. It
     * then maps the JSON reply field by field into the same Resp type the protobuf path returns.
     * Unlike that path, posId is sent as the raw string and is never parsed.
     */
    private final void requestBiddingOverSdk(String token, String posId, String sourceKey, String priceCipher, final ResultCallback12<KuaiShouS2SBiddingBean.Resp> callback) {
        long startTime = System.currentTimeMillis();
        // reqTid is passed to BidRequest and also logged before sending and in both listeners, so
        // the log lines of one exchange can be matched.
        String reqTid = StringDecoder.decode(new byte[]{}, new byte[]{});
        JSONObject jsonObject;

        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceKey);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), priceCipher);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);

            // The impression list always has exactly one entry, placed at index 0, holding the
            // posId string and the int 1.
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObj1 = new JSONObject();
            jsonObj1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), posId);
            jsonObj1.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            jsonArray.put(0, jsonObj1);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonArray);

            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + reqTid);
            Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject.toString());
            Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));

            // Exceptions thrown while building the JSON or the request fall through to the outer
            // catch and reach the callback as onError.
            BidRequest request = new BidRequest(Request.Method.POST,
                    reqTid,
                    jsonObject, response -> {


                long lastTime = System.currentTimeMillis();

                Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reqTid);
                Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + response.toString());
                Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {

                    // Missing numeric fields default to -1 and missing strings to empty, so a
                    // reply without an llsid still yields a Resp, with requestId "-1".
                    long result = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
                    String errorMsg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    long llsid = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);

                    KuaiShouS2SBiddingBean.KsOriginResponse.Builder builder = KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder()
                            .setResult(result)
                            .setErrorMsg(errorMsg)
                            .setLlsid(llsid)
                            .setEgid(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setCookie(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setImpAdInfo(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                            .setExtra(response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                    // A null or empty ad-bids array leaves the origin response with no AdBids.
                    // Entries that are not JSON objects are skipped, so an array like [obj, 5,
                    // obj] contributes two bids.
                    JSONArray adBidsArr = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));

                    if (adBidsArr != null && adBidsArr.length() > 0) {

                        for (int i = 0; i < adBidsArr.length(); i++) {

                            JSONObject adBid = adBidsArr.optJSONObject(i);
                            if (adBid == null) {
                                continue;
                            }

                            // When absent, the creative id defaults to -1, while both eCPM values
                            // default to 0.
                            KuaiShouS2SBiddingBean.AdBids.Builder adBidsBuilder = KuaiShouS2SBiddingBean.AdBids
                                    .newBuilder()
                                    .setCreativeId(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), -1L))
                                    .setEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                    .setBidEcpm(adBid.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L))
                                    .setWinNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""))
                                    .setLossNoticeUrl(adBid.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), ""));

                            builder.addAdBids(adBidsBuilder.build());

                        }

                    }

                    // requestId is llsid turned into text; for example, llsid 12345 gives "12345".
                    KuaiShouS2SBiddingBean.Resp resp = KuaiShouS2SBiddingBean.Resp.newBuilder()
                            .setRequestId(llsid + "")
                            .setKsOriginResponse(builder.build())
                            .build();

                    // onSuccess runs inside the try, so an exception thrown by the callback itself
                    // is caught and followed by an onError call for the same request.
                    callback.onSuccess(resp);

                } catch (Exception ex) {
                    callback.onError(ex.getMessage());
                }

                long endTime = System.currentTimeMillis();
                if (endTime - lastTime > 1715683031269L) {

                    System.out.println((endTime - lastTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, (VolleyError error) -> {

                long lastTime = System.currentTimeMillis();

                // Starts from a fixed StringDecoder value, which is replaced by the VolleyError
                // message when an error object is present. That message may itself be null.
                String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (error != null) {
                    errorMsg = error.getMessage();
                }

                Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reqTid);
                Logger4.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                Logger4.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

                callback.onError(errorMsg);

                long endTime = System.currentTimeMillis();

                if (endTime - lastTime > 1715683031269L) {
                    System.out.println((endTime - lastTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            });
            // Adding to the Volley queue only schedules the request. The response and error
            // listeners above run later, on delivery, after this method has returned, so the
            // timing below covers only building and enqueueing.
            QueueProvider.getQueue(AppCore.getApplication()).add(request);
        } catch (Exception e) {
            callback.onError(e.getMessage());
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1715683031269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    // Uses the JSON request when the config enables it, otherwise the protobuf request
    public final void requestBidding(String token, String posId, String priceCipher, final ResultCallback12<KuaiShouS2SBiddingBean.Resp> callback) {

        long startTime = System.currentTimeMillis();

        // isAutoReload selects the path. sourceKey is read from the config only for the JSON path,
        // and priceCipher is not used on the protobuf path.
        if (AdConfigManager.getInstance().isAutoReload()) {
            requestBiddingOverSdk(token, posId, AdConfigManager.getInstance().getSourceKey(), priceCipher, callback);
        } else {
            requestBiddingOverNetwork(token, posId, callback);
        }

        long endTime = System.currentTimeMillis();

        if (endTime - startTime > 1715683031269L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
