/*
 * Sends JSON requests to seven endpoint paths, one public method per path. Each method resolves
 * its path through getUrl from the parent NetworkClient, fills a JSONObject body from its
 * arguments, and hands the body with the caller's success and error callbacks to a
 * JsonRequestBuilder set to one retry, then sends it. Path strings and body keys all come from
 * StringDecoder.decode, the paths once as static fields. getFunName and getHost override parent
 * hooks, and getHost takes its value from DeviceInfoUtils.getSdkToken. Every method times itself
 * the same way, and results reach the caller only through the callbacks.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 extends NetworkClient {
    /**
     * Decoded once during class initialisation. Each request method passes exactly one of these
     * seven paths to getUrl, and no two methods share a path.
     */
    private static final String withIdPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String detailedPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String optionalPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String filteredPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String withTypePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String barePath = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String singlePath = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * The context goes to NetworkClient. Each request method later reads it back as the inherited
     * mContext to create its builder.
     */
    public ApiClient3(Context context) {
        super(context);
    }


    @Override
    public String getFunName() {
        // Start of the timing wrapper that every method in this class repeats: it takes the
        // wall-clock time before the work and subtracts it afterwards to get the elapsed
        // milliseconds.
        long timestamp = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long finishTime = System.currentTimeMillis() - timestamp;
        // The elapsed time is printed only when it exceeds this fixed constant. The returned name
        // is the same whichever way the check goes.
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long timestamp = System.currentTimeMillis();
        // The host value is the SDK token from DeviceInfoUtils, fetched again on every call rather
        // than cached.
        String host = DeviceInfoUtils.getSdkToken();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }


    /**
     * The body holds up to five keys. str and both ints are always put, while optionalValue and
     * optionalExtra are added only when TextUtils.isEmpty is false for them. For example, (null,
     * "a", 3, 4, "") sends three keys, carrying "a", 3 and 4.
     */
    public void postDetailed(String optionalValue, String str, int firstNumber, int secondNumber,
                      String optionalExtra,
                      RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                      RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(detailedPath);
        JSONObject jsonBody = new JSONObject();
        // A JSONException from any put is swallowed, so the request is still built and sent with
        // the keys added before the failure.
        try {
            if (!TextUtils.isEmpty(optionalValue))
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstNumber);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondNumber);
            if (!TextUtils.isEmpty(optionalExtra))
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalExtra);
        } catch (JSONException e) {
            // Handle exception silently
        }
        // The URL, body, both callbacks and a retry count of 1 are all set before build(). send()
        // is the only step that starts network work, and its outcome reaches the caller only
        // through the two callbacks.
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        request.send();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When str is null or empty, jsonBody stays null and setBody receives null; what goes on the
     * wire then depends on JsonRequestBuilder. Otherwise the body is an object with one key
     * holding str.
     */
    public void postWithId(String str, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(withIdPath);
        JSONObject jsonBody = null;
        if (!TextUtils.isEmpty(str)) {
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            } catch (JSONException e) {
                // Handle exception silently
            }
        }
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        request.send();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always sends an empty JSONObject rather than null, so this request carries an object body
     * with no keys, unlike the null body that postWithId and postOptional can send.
     */
    public void postBare(RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(barePath);
        JSONObject jsonBody = new JSONObject();
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        request.send();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * optionalValue is added only when non-empty, while str, number and a fixed integer 1 are
     * always put. For example, ("", "x", 7) sends three keys, carrying "x", 7 and 1.
     */
    public void postWithType(String optionalValue, String str, int number,
                      RequestCallbacks.SuccessCallback<JSONObject> successCallback,
                      RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(withTypePath);
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(optionalValue))
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optionalValue);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);
            // The last key always carries the constant 1, whatever the arguments.
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (JSONException e) {
            // Handle exception silently
        }
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        request.send();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The key for str is put without an emptiness check, so an empty str is still sent. org.json's
     * put removes the key when the value is null, so a null str leaves an empty object.
     */
    public void postSingle(String str, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(singlePath);
        JSONObject jsonBody = new JSONObject();
        try {
            jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            // Handle exception silently
        }
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        request.send();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same shape as postWithId but on its own path: the body is null for a null or empty str,
     * otherwise a one-key object.
     */
    public void postOptional(String str, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(optionalPath);
        JSONObject jsonBody = null;
        if (!TextUtils.isEmpty(str)) {
            jsonBody = new JSONObject();
            try {
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            } catch (JSONException e) {
                // Handle exception silently
            }
        }
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        request.send();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike postOptional, an empty or null str gives an empty JSONObject rather than a null body,
     * so an object body is always sent.
     */
    public void postFiltered(String str, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorListener errorListener) {
        long timestamp = System.currentTimeMillis();
        String url = getUrl(filteredPath);
        JSONObject jsonBody = new JSONObject();
        try {
            if (!TextUtils.isEmpty(str))
                jsonBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
        } catch (JSONException e) {
            // Handle exception silently
        }
        JsonRequestBuilder request = (JsonRequestBuilder) JsonRequestBuilder.newBuilder(mContext)
                .setUrl(url)
                .setBody(jsonBody)
                .setSuccessListener(successCallback)
                .setErrorListener(errorListener)
                .setRetryCount(1)
                .build();
        request.send();
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030340L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
