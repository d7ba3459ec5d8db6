/*
 * Sends device and custom-event reports as JSON requests and records matching analytics events.
 * reportDeviceInfo gathers install time, user agent, channel, optional location, device setting
 * flags and a current URL. It then waits for a token, after which reportEvents adds that token and
 * a set of cached URLs and sends the request. After sending, updateVersion compares the install
 * time with the value persisted in a PrefsStore and, when it differs, saves it and tracks one
 * event. reportCustomEvent sends a single string with a fixed flag and tracks a matching event.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportService extends BaseRequest3 {
    /**
     * Persists the last reported install time across runs, so updateVersion can tell a new value
     * from one already reported.
     */
    private PrefsStore cache;
    /**
     * In-memory copy of the persisted value; updateVersion compares against this field and keeps
     * it in step with the store.
     */
    private long lastVersion;

    public ReportService(Context context) {
        super(context);
        this.cache = new PrefsStore(AppCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The stored value is read only once, here; later comparisons use the field rather than
        // reading the store again.
        this.lastVersion = this.cache.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Runs from the token callback. It finishes the body in place, sends it, then records the
     * install time. eventList is read once at call time, so URLs added to it afterwards are not
     * sent.
     */
    private void reportEvents(JSONObject data, Set<String> eventList, String path, RequestCallbacks.SuccessCallback successCallback, RequestCallbacks.ErrorListener errorListener, long installTime, String token) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null or empty token is left out rather than sent as a blank field.
            if (!TextUtils.isEmpty(token)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            }
            // Copies the set into an array in iteration order; a HashSet has no fixed order, so
            // two URLs may appear either way round.
            JSONArray jSONArray = new JSONArray();
            Iterator<String> it = eventList.iterator();
            int i = 0;
            while (it.hasNext()) {
                jSONArray.put(i, it.next());
                i++;
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The full body is logged in chunks only in debug mode.
        if (AppCore.isDebugMode()) {
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
        }
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext).setUrl(path).setBody(data).setSuccessListener(successCallback).setErrorListener(errorListener).setRetryCount(1).build()).send();
        // This runs after send returns, whichever callback later fires, so the install time is
        // recorded whatever the report's outcome.
        updateVersion(installTime);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031045L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a new install time once. For example, with 1000 stored, a call with 1000 does
     * nothing, while 2000 is saved to the field and the store and triggers one analytics event
     * carrying the app token and the formatted time.
     */
    private void updateVersion(long version) {
        long currentTimeMillis = System.currentTimeMillis();
        long savedVersion = this.lastVersion;
        if (version != savedVersion) {
            // Field and store are updated before the event is built, so a JSON failure below does
            // not cause a repeat on the next call with the same value.
            this.lastVersion = version;
            this.cache.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), version);
            JSONObject jSONObject = new JSONObject();
            try {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppToken());
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtil2.formatTime(this.lastVersion, null));
                AnalyticsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031045L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031045L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public String getUrl(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // Combines the OAID value, getFunName and the given path; it is called once per report, so
        // each request builds its own URL.
        String concatWithTimestamp = DeviceInfoUtils.concatWithTimestamp(DeviceInfoUtils.getOaidValue(), getFunName(), str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031045L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return concatWithTimestamp;
    }

    /**
     * Only the config request and the token request are started here. The send happens inside the
     * token callback, so it may take place after this method returns.
     */
    public void reportDeviceInfo(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long currentTimeMillis = System.currentTimeMillis();
        // The URL is built before the try, so a failure while building it is not caught by the
        // handler below.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            long installTime = DeviceInfo4.getFirstInstallTime(this.mContext);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), installTime);
            String userAgent = DeviceInfo4.getUserAgent();
            String channel = DeviceInfo4.getChannel();
            // User agent and channel are URL-encoded and added only when non-empty.
            if (!TextUtils.isEmpty(userAgent)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(userAgent));
            }
            if (!TextUtils.isEmpty(channel)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), URLEncoder.encode(channel));
            }
            // Location is read only when the app config allows it and is skipped if the lookup
            // returns null; index 0 and index 1 are stored under separate keys.
            if (AppCore.getAppConfig().isLocationEnabled()) {
                double[] location = DeviceInfo4.getLocation(this.mContext);
                if (location != null) {
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[0]);
                    jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), location[1]);
                }
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isAdbEnabled(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isDevelopmentSettingsOn(this.mContext));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkUtils2.hasMatchingInterface());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), DeviceInfo4.isSimCardReady());
            // A non-empty current URL is wrapped as a one-element array.
            String currentUrl = ConfigLoader.getInstance().getCurrentUrl();
            if (!TextUtils.isEmpty(currentUrl)) {
                JSONArray jSONArray = new JSONArray();
                jSONArray.put(currentUrl);
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONArray);
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            // Shared by both callbacks: the config callback fills it, and reportEvents reads it
            // when the token arrives, so it holds only the URLs added by then.
            Set hashSet = new HashSet<>();
            // The callback ignores its result argument and copies the loader's cached URLs
            // instead.
            ConfigLoader.getInstance().requestData(this.mContext, result -> {
                long lambdaStart = System.currentTimeMillis();
                hashSet.addAll(ConfigLoader.getInstance().getCachedUrls());
                long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                if (lambdaElapsed > 1715683031045L) {
                    System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // installTime and url are captured here, so reportEvents records the same install time
            // that was put in the body.
            BlackBoxManager.requestToken(token -> reportEvents(jSONObject, hashSet, url, successCallback, errorListener, installTime, token));
        } catch (Exception e) {
            // A failure while building the body is printed and no token is requested, so nothing
            // is sent.
            e.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031045L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends str with a fixed true flag and no success or error callbacks, then tracks an analytics
     * event carrying the app token and the same string.
     */
    public void reportCustomEvent(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            // Unlike reportEvents, this log is not gated on debug mode.
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
            ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(this.mContext).setUrl(url).setBody(jSONObject).setRetryCount(1).build()).send();
            JSONObject jSONObject2 = new JSONObject();
            // An analytics JSON failure is caught here and only printed; the request above has
            // already been sent.
            try {
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getAppToken());
                jSONObject2.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
                AnalyticsReporter2.getInstance().trackEventWithData(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Exception e2) {
            // This catches failures while building or sending the request; the analytics step is
            // then skipped.
            e2.printStackTrace();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031045L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
