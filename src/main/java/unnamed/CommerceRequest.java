/*
 * Builds commerce HTTP requests with the request builder inherited from NetworkClient and sends
 * them. Both request methods resolve their endpoint through getHostCommerceNew and pass the
 * caller's callbacks straight to the builder. They differ only in the method code given to
 * setMethod and in the type of error callback they accept.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends NetworkClient {
    /**
     * Decoded once in the constructor. getFunName does not read this field; it decodes its own
     * value on every call.
     */
    private final String funName;

    public CommerceRequest(Context context) {
        super(context);
        this.funName = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFunName() {
        long start = System.currentTimeMillis();
        String name = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return name;
    }

    public void requestPost(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorCallback errorListener) {
        long start = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passes method code 1, where requestGet passes 0. sendPlainRequest sends the request, and
        // the result comes back through the listener and errorListener given here.
        requestBuilder().setUrl(url).setSuccessListener(listener).setErrorListener(errorListener).setMethod(1).build().sendPlainRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void requestGet(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Identical to requestPost except for method code 0 and the RequestCallbacks.ErrorListener
        // type, so callers need the matching error callback type.
        requestBuilder().setUrl(url).setSuccessListener(listener).setErrorListener(errorListener).setMethod(0).build().sendPlainRequest();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
