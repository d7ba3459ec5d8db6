/*
 * Sends event reports and a device-environment request through the NetworkClient request
 * machinery. Every request URL comes from getUrl, which joins the OAID, the name from getFunName
 * and a domain string via DeviceInfoUtils.concatWithTimestamp. reportEvent and reportSimpleEvent
 * post small JSON bodies and handle the reply themselves. sendRequest instead gathers device and
 * environment flags into a body and hands the reply to the caller's callbacks. Each public method
 * catches and prints exceptions raised while building or sending, and results arrive only through
 * listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReportClient extends NetworkClient {

    public ReportClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031047L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getUrl(String domain) {
        // getOaidValue is called on every request, so each URL uses its current result. The parts
        // are passed in the order OAID, function name, domain.
        long startTime = System.currentTimeMillis();
        String oaid = DeviceInfoUtils.getOaidValue();
        String funName = getFunName();
        String result = DeviceInfoUtils.concatWithTimestamp(oaid, funName, domain);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031047L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void reportEvent(int eventType, String eventName) {
        long startTime = System.currentTimeMillis();
        // The URL is built before the try block, so an exception from getUrl escapes this method,
        // unlike failures while building the body or sending.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventName);
            // The request invokes the listeners, not this method. On success they log the type and
            // name and record them with AdEventLogger with the last flag true. On failure they log
            // the error message and record them with the last flag false.
            requestBuilder()
                    .setUrl(url)
                    .setJsonParams(body)
                    .setSuccessListener(response -> {
                        long cbTime = System.currentTimeMillis();
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + StringDecoder.decode(new byte[]{}, new byte[]{}) + eventName + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdEventLogger.logEvent(eventType, eventName, false, true);
                        long costTime = System.currentTimeMillis() - cbTime;
                        if (costTime > 1715683031047L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long cbTime = System.currentTimeMillis();
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        AdEventLogger.logEvent(eventType, eventName, false, false);
                        long costTime = System.currentTimeMillis() - cbTime;
                        if (costTime > 1715683031047L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(1)
                    .build()
                    .sendPlainRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031047L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like reportEvent, but the body holds only the event type. Its listeners only write
     * debug logs and record nothing with AdEventLogger.
     */
    public void reportSimpleEvent(int eventType) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            requestBuilder()
                    .setUrl(url)
                    .setJsonParams(body)
                    .setSuccessListener(response -> {
                        long cbTime = System.currentTimeMillis();
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long costTime = System.currentTimeMillis() - cbTime;
                        if (costTime > 1715683031047L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(error -> {
                        long cbTime = System.currentTimeMillis();
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                        long costTime = System.currentTimeMillis() - cbTime;
                        if (costTime > 1715683031047L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setMethod(1)
                    .build()
                    .sendPlainRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031047L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the report methods, this uses a JsonRequestBuilder with a retry count of 1 and
     * forwards the reply or error straight to the caller's callback and errorListener.
     */
    public void sendRequest(RequestCallbacks.SuccessCallback<JSONObject> callback, RequestCallbacks.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject body = new JSONObject();
            String userAgent = DeviceInfo4.getUserAgent();
            String utmSource = DeviceInfo4.getChannel();
            // User agent and channel are URL-encoded and added only when non-empty. An absent
            // value therefore omits its key instead of sending an empty string.
            if (!TextUtils.isEmpty(userAgent)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(utmSource)) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(utmSource));
            }
            // Install time, the ADB and developer-settings states and the
            // NetworkUtils2.hasMatchingInterface() result are added on every call.
            long installTime = DeviceInfo4.getFirstInstallTime(mContext);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isAdbEnabled(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isDevelopmentSettingsOn(mContext));
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasMatchingInterface());
            // The SIM-ready flag is included only when
            // EnvironmentChecks.Probe.isInRestrictedRange() returns false.
            if (!EnvironmentChecks.Probe.isInRestrictedRange()) {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isSimCardReady());
            }
            // The current config URL is added only when isKnownEnvironment() returns false and the
            // URL is non-empty. It is wrapped in a one-element JSONArray.
            if (!EnvironmentChecks.Probe.isKnownEnvironment()) {
                String currentUrl = ConfigLoader.getInstance().getCurrentUrl();
                if (!TextUtils.isEmpty(currentUrl)) {
                    JSONArray domains = new JSONArray();
                    domains.put(currentUrl);
                    body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), domains);
                }
            }
            // The complete body is written to the debug log before the request is sent.
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + body.toString());

            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                    .setUrl(url)
                    .setBody(body)
                    .setSuccessListener(callback)
                    .setErrorListener(errorListener)
                    .setRetryCount(1)
                    .build())
                    .send();

        } catch (Exception e) {
            e.printStackTrace();
        }
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683031047L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
