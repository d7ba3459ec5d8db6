/*
 * Fluent builder that forwards most settings to a JsonRequestTask.Builder, collects extra string
 * pairs itself, and hands itself to AuthJsonRequest in build. Every setter returns this so calls
 * can be chained. Several setters forward to a delegate method with a different name, so the
 * delegate call, not the setter name, decides what is set. AuthJsonRequest receives the whole
 * builder, including both public fields. Each method times its body and prints only when elapsed
 * time exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RequestBuilder3 {

    /**
     * Created once in the constructor from the context; every request setting except the extras is
     * written into it.
     */
    public final JsonRequestTask.Builder delegate;

    /**
     * Stays null until the first putExtra, so readers must handle null when no extra was added.
     */
    public Map<String, String> extras;

    private RequestBuilder3(Context context) {
        JsonRequestTask.Builder builder = JsonRequestTask.createBuilder(context);
        this.delegate = builder;
    }

    public static RequestBuilder3 create(Context context) {
        long startTime = System.currentTimeMillis();
        try {
            return new RequestBuilder3(context);
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Despite the name, the argument is a RetryPolicy and goes to the delegate's setRetryPolicy.
     */
    public RequestBuilder3 setListener(RetryPolicy listener) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setRetryPolicy(listener);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The int is passed to the delegate's setMethod, not to a flags setter.
     */
    public RequestBuilder3 setFlags(int flags) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setMethod(flags);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The map is created lazily, and a repeated name overwrites the earlier value:
     * putExtra("a","1") then putExtra("a","2") leaves a mapped to 2.
     */
    public RequestBuilder3 putExtra(String name, String value) {
        long startTime = System.currentTimeMillis();
        try {
            if (this.extras == null) {
                this.extras = new HashMap<>();
            }
            this.extras.put(name, value);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Registers the listener that receives the JSONObject on success; failures go to the listener
     * set through setCallback.
     */
    public RequestBuilder3 setJsonCallback(RequestCallbacks.SuccessCallback<JSONObject> jsonListener) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setSuccessListener(jsonListener);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The array body goes to setArrayParams, separate from the object body that setJsonObject
     * passes to setJsonParams.
     */
    public RequestBuilder3 setJsonArray(JSONArray params) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setArrayParams(params);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Passes this builder whole to the AuthJsonRequest constructor. T is fixed only by the
     * caller's assignment target, and nothing here checks it.
     */
    public <T> AuthJsonRequest<T> build() {
        long startTime = System.currentTimeMillis();
        try {
            return new AuthJsonRequest<>(this);
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The object body goes to the delegate's setJsonParams.
     */
    public RequestBuilder3 setJsonObject(JSONObject params) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setJsonParams(params);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The value is stored as the delegate's URL through setUrl, not as a tag.
     */
    public RequestBuilder3 setTag(String tag) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setUrl(tag);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The error listener goes to the delegate's setErrorListener.
     */
    public RequestBuilder3 setCallback(RequestCallbacks.ErrorCallback errorListener) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setErrorListener(errorListener);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The int reaches the delegate's setFlags, not a retry-count setter; retry behaviour comes
     * from the RetryPolicy given to setListener.
     */
    public RequestBuilder3 setRetryCount(int flags) {
        long startTime = System.currentTimeMillis();
        try {
            this.delegate.setFlags(flags);
            return this;
        } finally {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1715683038715L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
