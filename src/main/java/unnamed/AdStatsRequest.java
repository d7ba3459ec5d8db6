/*
 * Posts ad telemetry as JSON bodies to a backend endpoint over Volley. getUrl joins getBaseUrl,
 * getFunName and an action name through DeviceInfoUtils.concatWithTimestamp. postStatus and
 * postEvent each build a JSON body, resolve the URL for their own action and send a POST through
 * JsonRequestBuilder using mContext from BaseRequest3. Neither method returns a result, and both
 * listeners ignore the response and any error, so callers never learn whether a report arrived.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatsRequest extends BaseRequest3 {

    public AdStatsRequest(Context context) {
        super(context);
    }

    /**
     * Chooses between two endpoints according to whether the ApiSource module's cache size is
     * zero. ModuleManager.get must return a non-null ApiSource, or getCacheSize throws a
     * NullPointerException.
     */
    private String getBaseUrl() {
        long l = System.currentTimeMillis();
        String baseUrl;
        ApiSource apiSource = ModuleManager.get(ApiSource.class);
        if (apiSource.getCacheSize() == 0) {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The timing print only runs when the measured duration exceeds the constant, and it never
        // changes the returned value. The same pattern recurs in every method below.
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031125L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return baseUrl;
    }

    @Override
    public String getFunName() {
        long l = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031125L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getUrl(String action) {
        long l = System.currentTimeMillis();
        // getBaseUrl is evaluated again on every call. A change in the ApiSource cache size
        // therefore switches the endpoint from the next request onward.
        String sb = DeviceInfoUtils.concatWithTimestamp(getBaseUrl(), getFunName(), action);
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031125L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    /**
     * Reports the status of one request. chooseLabel turns the integer status into the value sent,
     * and reqId identifies the request it belongs to.
     */
    public void postStatus(String reqId, int status) {
        long l = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TelemetryReporter.chooseLabel(status));
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The action name passed here picks the path appended by getUrl for this report.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonObject)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                    public void onResponse(JSONObject response) {
                        long l = System.currentTimeMillis();
                        long ll = System.currentTimeMillis() - l;
                        if (ll > 1715683031125L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long l = System.currentTimeMillis();
                        onResponse((JSONObject) response);
                        long ll = System.currentTimeMillis() - l;
                        if (ll > 1715683031125L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long l = System.currentTimeMillis();
                        long ll = System.currentTimeMillis() - l;
                        if (ll > 1715683031125L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build())
                .send();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031125L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Sends a single named event. The body pairs a fixed numeric field, always 2, with eventType.
     * A null eventType is passed to put unchanged.
     */
    public void postEvent(String eventType) {
        long l = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ((JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(json)
                .setMethod(Request.Method.POST)
                .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                    public void onResponse(JSONObject response) {
                        long l = System.currentTimeMillis();
                        long ll = System.currentTimeMillis() - l;
                        if (ll > 1715683031124L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long l = System.currentTimeMillis();
                        onResponse((JSONObject) response);
                        long ll = System.currentTimeMillis() - l;
                        if (ll > 1715683031124L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long l = System.currentTimeMillis();
                        long ll = System.currentTimeMillis() - l;
                        if (ll > 1715683031124L) {
                            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                })
                .build())
                .send();
        long ll = System.currentTimeMillis() - l;
        if (ll > 1715683031125L) {
            System.out.println(ll + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
