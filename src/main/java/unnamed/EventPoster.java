/*
 * Sends JSON payloads to a URL built by getHostCommerceNew, using the request builder inherited
 * from BaseRequest3. postEvent tags the body with an event type and stores the extras in encoded
 * form. postData and postWrapped instead nest a caller-supplied object unencoded, and postData
 * also adds a boolean flag. Each method builds its body, logs it under cacheKey (postEvent only in
 * debug mode), then sends it once with the same retry policy, method code and the caller's
 * callbacks. The send still happens if building the body threw.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class EventPoster extends BaseRequest3 {
    /**
     * Tag shared by every debugChunks call in this class.
     */
    private static final String cacheKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public EventPoster(Context context) {
        super(context);
    }

    /**
     * 事件上报接口
     *
     * @param eventType  类型
     * @param extras     参数
     * @param successCallback 成功回调
     * @param errorCallback   错误回调
     */
    public void postEvent(String eventType, JSONObject extras, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), eventType);
            // Extras are optional: with null extras the body carries only the event type, and no
            // flag is added.
            if (extras != null) {
                // The extras travel as their encoded string form rather than as a nested object,
                // and the true value added below goes only with this encoded field.
                String encrypt = com.talratra.guang.convert.Convert.encode(extras.toString());
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), encrypt);
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), true);
            }
        } catch (Exception e) {
            // Any failure in the block above, including one from encode, falls back to storing
            // extras as a raw nested object. Fields already put, such as the event type, stay in
            // the body.
            e.printStackTrace();
            try {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), extras);
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
        }
        // Logging builds a separate object with the unencoded extras, so the log stays readable
        // and the body being sent is untouched. Any error here is swallowed, so logging never
        // stops the request.
        if(AppCore.isDebugMode() && extras != null){
            try {
                JSONObject jb = new JSONObject();
                jb.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), eventType);
                jb.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), extras);
                Logger4.debugChunks(cacheKey, JsonUtils2.formatJson(jb.toString()));
            } catch (Exception ignored){}

        }
        // Built the same way in all three post methods, with a new instance for each request.
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15 * 1000, 1, 1F);
        requestBuilder()
                .setUrl(url)
                .setJsonParams(jsonObject)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031127L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // Returns a fixed decoded name for the base class hook; it depends on no instance state.
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031127L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * 上报数据
     *
     * @param jsonObject     上报数据
     * @param successCallback 成功回调
     * @param errorCallback   错误回调
     */
    public void postData(JSONObject jsonObject, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike postEvent, the caller's object is nested as is, with no encoding, next to a true
        // flag.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), true);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            // On a JSONException the body may lack one or both fields, but it is still logged and
            // sent below.
            e.printStackTrace();
        }
        // Logged on every call, not only in debug mode as in postEvent; whether output appears is
        // up to Logger4.
        Logger4.debugChunks(cacheKey, JsonUtils2.formatJson(params.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15 * 1000, 1, 1F);
        requestBuilder()
                .setUrl(url)
                .setJsonParams(params)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031127L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void postWrapped(JSONObject jsonObject, RequestCallbacks.SuccessCallback<JSONObject> successCallback, RequestCallbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Same body as postData without the boolean flag: only the caller's object under a single
        // key.
        JSONObject params = new JSONObject();
        try {
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Logger4.debugChunks(cacheKey, JsonUtils2.formatJson(params.toString()));
        RequestRetryPolicy retryPolicy = new RequestRetryPolicy(15 * 1000, 1, 1F);
        requestBuilder()
                .setUrl(url)
                .setJsonParams(params)
                .setRetryPolicy(retryPolicy)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031127L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
