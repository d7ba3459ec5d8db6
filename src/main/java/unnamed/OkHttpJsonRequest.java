/*
 * Sends a JSON POST through the client from OkHttpProvider and routes the result to the success
 * and error listeners held in the JsonRequestTask base. enqueueRequest builds the request: the
 * body is the buildParams JSON, and the only header carries buildBody's text with the builder's
 * extras merged in. OkHttp's callbacks go through the static handleFailure and handleResponse.
 * parseResponse then checks a status field and either hands the data object to successListener or
 * reports through notifyError, which converts exceptions to VolleyError. cancelCall cancels the
 * call and clears both listeners, so later results reach no one. Every method also wraps itself in
 * the same elapsed-time print check.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpJsonRequest extends JsonRequestTask {

    /**
     * Keeps the whole builder because buildBody later reads its extras map; the base class only
     * receives builder.delegate.
     */
    private RequestBuilder3 config;
    /**
     * Set by each enqueueRequest and nulled by cancelCall. Only the latest call is kept, so after
     * two enqueues cancelCall can cancel only the second.
     */
    private Call call;

    public OkHttpJsonRequest(RequestBuilder3 builder) {
        super(builder.delegate);
        this.config = builder;
    }


    private RequestBody buildRequestBody() {
        long tt0 = System.currentTimeMillis();
        MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The body is the text form of buildParams, parsed under the decoded media type.
        RequestBody body = RequestBody.create(mediaType, buildParams().toString());
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
            System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return body;
    }


    /**
     * The signed-off body text from buildBody(false) becomes a header value. Any exception while
     * building it is logged and treated like an empty body, so the request still goes out with no
     * headers.
     */
    private Headers buildHeaders() {
        long tt0 = System.currentTimeMillis();
        String body;
        try {
            body = buildBody(false);
        }catch (Exception e){
            LogUtil.logException(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            body = null;
        }

        if(body==null||body.isEmpty()){
            Headers headers = Headers.of();
            long tt1 = System.currentTimeMillis();
            long t = tt1-tt0;
            if(t>1715683038713L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        // addUnsafeNonAscii lets non-ASCII characters in the body text through without OkHttp's
        // usual header value check rejecting them.
        Headers hs = new Headers.Builder()
                .addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), body)
                .build();
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return hs;
    }

    private Request buildRequest() {
        long tt0 = System.currentTimeMillis();
        // url comes from the base class. The body and headers are built separately, and each calls
        // into the base's param and body builders on its own.
        Request.Builder builder = new Request.Builder().url(url);
        RequestBody body = buildRequestBody();
        Headers headers = buildHeaders();
        // headers() replaces every header on the builder, so the header from buildHeaders is the
        // only one sent.
        Request request = builder.post(body)
                .headers(headers)
                .build();
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return request;
    }


    @Override
    public String buildBody(boolean isSign) throws JSONException {
        long tt0 = System.currentTimeMillis();
        String body = super.buildBody(isSign);
        Map<String, String> extras = config.extras;
        if(TextUtils.isEmpty(body)||extras == null) {
            long tt1 = System.currentTimeMillis();
            long ts = tt1-tt0;
            if(ts>1715683038713L)
                System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return body;
        }
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(body);
            for(String key: extras.keySet()){
                if(!jsonObject.has(key))
                    jsonObject.put(key, extras.get(key));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String result = jsonObject.toString();
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
            System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    @Override
    public JSONObject buildParams() {
        long tt0 = System.currentTimeMillis();
        JSONObject object = super.buildParams();
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object;
    }

    /**
     * Stored in the base field read by parseResponse. It must be set before the response arrives,
     * and cancelCall clears it.
     */
    public void setSuccessCallback(RequestCallbacks.SuccessCallback<JSONObject> successListener) {
        long tt0 = System.currentTimeMillis();
        this.successListener = successListener;
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Read by notifyError; while it is null, every failure is dropped silently.
     */
    public void setErrorCallback(RequestCallbacks.ErrorListener errorListener) {
        long tt0 = System.currentTimeMillis();
        this.errorListener = errorListener;
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public final void enqueueRequest() {
        long tt0 = System.currentTimeMillis();
        // Builds a fresh request on each call, so extras and params are read at enqueue time, not
        // at construction.
        call = OkHttpProvider.getClient().newCall(buildRequest());
        // OkHttp runs these callbacks on its own background thread, so both listeners are invoked
        // off the main thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                long tt0 = System.currentTimeMillis();
                handleFailure(OkHttpJsonRequest.this, e);
                long tt1 = System.currentTimeMillis();
                long ts = tt1-tt0;
                if(ts>1715683038713L)
                System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                long tt0 = System.currentTimeMillis();
                // After cancelCall the response is discarded here; the listeners are already null
                // in any case.
                if (call.isCanceled()) {
                    long tt1 = System.currentTimeMillis();
                    long ts = tt1-tt0;
                    if(ts>1715683038713L)
                        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                handleResponse(OkHttpJsonRequest.this, response);
                long tt1 = System.currentTimeMillis();
                long ts = tt1-tt0;
                if(ts>1715683038713L)
                    System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Static entry point that forwards a failure to the given request's notifyError, so callers
     * outside the instance can report through the same path.
     */
    public static void handleFailure(OkHttpJsonRequest config, Exception e) {
        long tt0 = System.currentTimeMillis();
        config.notifyError(e);
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing without an errorListener. NetworkErrors.toVolleyError may return null, and that
     * error is dropped too.
     */
    private void notifyError(Exception e) {
        long tt0 = System.currentTimeMillis();
        if (errorListener == null){
            long tt1 = System.currentTimeMillis();
            long ts = tt1-tt0;
            if(ts>1715683038713L)
            System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        VolleyError error = NetworkErrors.toVolleyError(e);
        if (error != null) {
            errorListener.onError(error);
        }
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    public static void handleResponse(OkHttpJsonRequest config, Response response)
            throws IOException {
        long tt0 = System.currentTimeMillis();
        config.parseResponse(response);
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    /**
     * The HTTP status code is never checked; success or failure is decided only by the status
     * field inside the JSON. A missing body is reported as a NullPointerException error.
     */
    private void parseResponse(Response response) throws IOException {
        long tt0 = System.currentTimeMillis();
        ResponseBody body = response.body();
        if (body == null) {
            notifyError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long tt1 = System.currentTimeMillis();
            long ts = tt1-tt0;
            if(ts>1715683038713L)
            System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // bytes() reads the whole body into memory and closes it. The raw bytes are then passed
        // through FileUtils8.gunzipToString before parsing.
        byte[] bytes = body.bytes();
        String originData = FileUtils8.gunzipToString(bytes);
        try {
            JSONObject jsonObject = new JSONObject(originData);
            // optInt yields 0 when the field is missing or not numeric, so a response without a
            // status is compared against CODE_SUCCESS as 0.
            int status = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (status == JsonRequest.CODE_SUCCESS) {
                // optJSONObject returns null when the field is missing or not an object, so
                // onSuccess may receive null.
                JSONObject data = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (successListener != null) {
                    successListener.onSuccess(data);
                }
            } else {
                // optString gives an empty string when the message is absent. The server's status
                // and message travel in a YGServerError through notifyError.
                String errorMsg = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError error = new YGServerError();
                error.setErrorCode(status);
                error.setMessage(errorMsg);
                notifyError(error);
            }
        } catch (JSONException e) {
            // Text that is not valid JSON is reported to the error listener rather than thrown.
            notifyError(e);
        }
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 取消进行中的请求并清除回调
     */
    public final void cancelCall() {
        long tt0 = System.currentTimeMillis();
        // Cancels only a live call. Nulling it makes a second cancelCall skip this branch, while
        // the listeners are cleared whether or not a call existed.
        if (call != null && !call.isCanceled()) {
            call.cancel();
            call = null;
        }
        errorListener = null;
        successListener = null;
        long tt1 = System.currentTimeMillis();
        long ts = tt1-tt0;
        if(ts>1715683038713L)
        System.out.println(ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
