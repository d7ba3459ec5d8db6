/*
 * Abstract base that sends a JSON object as a tagged, cached network request and passes cached
 * responses into one event reporter. onJsonResult builds its request through newRequestBuilder,
 * whose cache listener hands each JSON object it receives to the reporter through getSender. The
 * success and error listeners only write to the log. logEvent and flush delegate to the reporter
 * created in the constructor, and subclasses supply the request tag through getRequestTag.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public abstract class JsonRequestBase extends NetworkClient implements JsonCallback2, EventSink {

    /**
     * One reporter per instance, shared by logEvent, flush and the cache listener; being final, it
     * is never replaced after construction.
     */
    private final EventReporter6 sender;

    public JsonRequestBase(Context context) {
        super(context);
        // Created only after super(context) returns, so the reporter receives an instance whose
        // NetworkClient setup has already run.
        sender = new EventReporter6(this);
    }

    /**
     * Static accessor for the private field, used by the anonymous cache listener through
     * JsonRequestBase.this; a null argument throws NullPointerException on the field read.
     */
    public static EventReporter6 getSender(JsonRequestBase y) {
        long start = System.currentTimeMillis();
        {
            EventReporter6 r = y.sender;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        // Delegates entirely to the shared reporter, the same one that logEvent and cached
        // responses feed.
        sender.flush();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031410L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * The value is set as the tag on every request that onJsonResult builds.
     */
    public abstract String getRequestTag();

    @Override
    public final String getFunName() {
        long start = System.currentTimeMillis();
        {
            String r = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
    }

    @Override
    public void onJsonResult(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        newRequestBuilder()
                .setTag(getRequestTag())
                .setJsonBody(jsonObject)
                .setCacheMode(1)
                .setResponseListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject r) {
                        long callbackStart = System.currentTimeMillis();
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1715683031409L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                })
                .setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError e) {
                        long callbackStart = System.currentTimeMillis();
                        // If the error has no message, string concatenation appends the text
                        // "null" instead of failing.
                        LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
                        long elapsed = System.currentTimeMillis() - callbackStart;
                        if (elapsed > 1715683031409L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                    }
                })
                .build()
                .sendPlainRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031410L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Every builder returned here already carries the cache listener, so any request built from it
     * forwards cached JSON to the reporter; callers chain their own settings afterwards, as
     * onJsonResult does.
     */
    public final CachedJsonRequest.CachedJsonRequestBuilder newRequestBuilder() {
        long start = System.currentTimeMillis();
        {
            // mContext comes from NetworkClient and is the context handed to the constructor.
            CachedJsonRequest.CachedJsonRequestBuilder r = new CachedJsonRequest.CachedJsonRequestBuilder(mContext)
                    .setCacheListener(new RequestCallbacks.SuccessCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject r) {
                            long callbackStart = System.currentTimeMillis();
                            getSender(JsonRequestBase.this).enqueue(r);
                            long elapsed = System.currentTimeMillis() - callbackStart;
                            if (elapsed > 1715683031409L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
                        }
                    });
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return r;
        }
    }

    @Override
    public final void logEvent(String event, JSONObject params) {
        long start = System.currentTimeMillis();
        sender.logEvent(event, params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031410L) {
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }
}
