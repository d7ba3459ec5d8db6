package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class CommerceRequest extends NetworkClient {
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

    public void requestPost(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(url).success(listener).fail(errorListener).method(1).build().request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void requestGet(RequestCallbacks.SuccessCallback<JSONObject> listener, RequestCallbacks.ErrorListener errorListener) {
        long start = System.currentTimeMillis();
        String url = getHostCommerceNew(StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestBuilder().url(url).success(listener).fail(errorListener).method(0).build().request();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030686L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
