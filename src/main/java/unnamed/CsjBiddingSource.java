/*
 * Sends server-to-server bid requests as protobuf messages and hands a CSJS2SBiddingBean.Resp back
 * through a ResultCallback12. requestBid is the public entry: it reads AdConfigManager's
 * auto-reload flag and routes either to requestBidding, which maps a BidResponse into a Resp, or
 * to requestFeed, which passes the Resp through unchanged. Both build a ProtoRequest on mContext
 * and call send(), and results reach the caller only through the listener. One shared instance is
 * reached through getInstance.
 */
package unnamed;

import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingCustomBean;

public final class CsjBiddingSource extends NetworkClient {

    /**
     * Delegates to InstanceHolder, so the instance is created on the first call rather than when
     * this class loads.
     */
    public static CsjBiddingSource getInstance() {

        long startTime = System.currentTimeMillis();
        CsjBiddingSource result = CsjBiddingSource.InstanceHolder.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;

    }

    public static class InstanceHolder {

        /**
         * Built during InstanceHolder's class initialisation, which the JVM runs once, so every
         * get() returns the same object.
         */
        private static final CsjBiddingSource INSTANCE = new CsjBiddingSource();

        private InstanceHolder() {}

        public static CsjBiddingSource get() {

            long startTime = System.currentTimeMillis();
            CsjBiddingSource result = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030483L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return result;

        }

    }

    /**
     * Private, so instances come only from InstanceHolder; NetworkClient receives the application
     * from AppCore.
     */
    private CsjBiddingSource() {

        super(AppCore.getApplication());

    }

    private void requestBidding(String sdkToken, String idType, String id, String ip, ResultCallback12<CSJS2SBiddingBean.Resp> responseListener) {

        // The body is a BidRequest with a Base64-encoded session id as request id, a
        // Base64-encoded ip and sdk token, and a single ad slot whose id joins the app token,
        // idType and id with decoded separators; the BidResponse default instance given to
        // newBuilder matches the type of resp in the success listener.
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingCustomBean.BidResponse.getDefaultInstance())
                .setResponseMessage(CSJS2SBiddingCustomBean.BidRequest.newBuilder().setRequestId(Base64Encoder.encode(EventReporter4.getSessionId()))
                .setAdxName(StringDecoder.decode(new byte[] {}, new byte[] {})).setIp(Base64Encoder.encode(ip))
                .addAdslots(CSJS2SBiddingCustomBean.BidRequest.AdSlot.newBuilder()
                .setId(StringDecoder.decode(new byte[] {}, new byte[] {}) + AppCore.getAppToken()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + idType
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + id).build())
                .setSdkToken(Base64Encoder.encode(sdkToken)).build())
                .setUrl(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .setMethod(1)
        .setSuccessListener(resp -> {

        long callbackStart = System.currentTimeMillis();
        LogUtils.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonFormat.printToString(resp));

        // Status code, reason and description are always copied, even when the reply holds no ads.
        CSJS2SBiddingBean.Resp.Builder response = CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(resp.getStatusCode()).setReason(resp.getReason()).setDesc(resp.getDesc());

        // Only the first ad is used; with zero ads the Resp carries no price, adm or notice URLs.
        if (resp.getAdsCount() > 0) {

            // Divides by 100.0, so a reply price of 250 becomes 2.5 in the Resp.
            response.setPrice(resp.getAds(0).getPrice() / 100.0);

            CSJS2SBiddingCustomBean.BidResponse.Ad.MaterialMeta material = resp.getAds(0).getCreative();
            // The adm and notice URLs are copied only when at least one win or loss notice URL
            // exists; otherwise the Resp holds just the price.
            if (material.getWinNoticeUrlCount() > 0 || material.getLossNoticeUrlCount() > 0) {

                response.setAdm(material.getAdm());

                for (String url : material.getWinNoticeUrlList()) {

                    response.addWinNoticeUrl(url);

                }

                for (String url : material.getLossNoticeUrlList()) {

                    response.addLossNoticeUrl(url);

                }

            }

        }

        // The built Resp is the only value passed back; the caller never sees the raw BidResponse.
        responseListener.onSuccess(response.build());

        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1715683030484L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        }).setErrorListener(error -> {

        long callbackStart = System.currentTimeMillis();
        // Only the error's message string reaches the caller.
        responseListener.onError(error.getMessage());

        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1715683030484L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        }).build()).send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    private void requestFeed(String appPushToken, String pullActiveLotId, String pullPassiveLotId, ResultCallback12<CSJS2SBiddingBean.Resp> responseListener) {

        // Unlike requestBidding, the body is a Req holding the Base64 push token and one slot
        // string that joins the app token and both lot ids, the URL comes from
        // DeviceInfoUtils.concatWithTimestamp over the user agent and two decoded strings, and the
        // reply type is Resp itself.
        long startTime = System.currentTimeMillis();
        ((ProtoRequest) ProtoRequest.newBuilder(mContext, CSJS2SBiddingBean.Resp.getDefaultInstance())
                .setResponseMessage(CSJS2SBiddingBean.Req.newBuilder().setToken(Base64Encoder.encode(appPushToken))
                .addAdsLots(StringDecoder.decode(new byte[] {}, new byte[] {}) + AppCore.getAppToken()
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + pullActiveLotId
                + StringDecoder.decode(new byte[] {}, new byte[] {}) + pullPassiveLotId).build())
                .setUrl(DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getUserAgent(),
                StringDecoder.decode(new byte[] {}, new byte[] {}),
                StringDecoder.decode(new byte[] {}, new byte[] {})))
                .setMethod(1)
        .setSuccessListener(resp -> {

        long callbackStart = System.currentTimeMillis();
        // The JSON dump is built only when debug logging is on, so the conversion is skipped
        // otherwise.
        if (LogUtils.isDebugEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + JsonFormat.printToString(resp));
        }

        // The reply is forwarded as it is, with none of the price scaling done in requestBidding.
        responseListener.onSuccess(resp);

        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1715683030484L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        }).setErrorListener(error -> {

        long callbackStart = System.currentTimeMillis();
        responseListener.onError(error.getMessage());

        long callbackElapsed = System.currentTimeMillis() - callbackStart;
        if (callbackElapsed > 1715683030484L) {
            System.out.println(callbackElapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        }).build()).send();

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

    @Override
    public String getFunName() {

        long startTime = System.currentTimeMillis();
        // Always returns null; the timing check does not alter it.
        String result = null;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;

    }

    /**
     * The flag is read on every call, so a change in AdConfigManager affects the next request.
     */
    public void requestBid(String sdkToken, String idType, String id, String ip, ResultCallback12<CSJS2SBiddingBean.Resp> responseListener) {

        long startTime = System.currentTimeMillis();
        if (AdConfigManager.getInstance().isAutoReload()) {

            requestBidding(sdkToken, idType, id, ip, responseListener);

        } else {

            // Here sdkToken becomes the push token, idType the active lot id and id the passive
            // lot id; ip is not sent on this path.
            requestFeed(sdkToken, idType, id, responseListener);

        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030484L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

    }

}
