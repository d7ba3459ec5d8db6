package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

/**
 * A Volley request whose answer is handed to a listener; the answer is the body as text unless a
 * subclass parses it otherwise. An optional request body is sent as UTF-8 text.
 */
public class BaseRequest<T> extends Request<T> {
    private final Object lock = new Object();
    private Response.Listener<T> listener;
    private final String requestBody;
    private final String originUrl;

    public BaseRequest(int method, String url, String requestBody, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
        this.requestBody = requestBody;
        this.originUrl = url;
    }

    public BaseRequest(int method, String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(method, url, null, listener, errorListener);
    }

    public BaseRequest(String url, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        this(Method.GET, url, null, listener, errorListener);
    }

    /** The address as given, before {@link #getUrl()} may change it. */
    public String getOriginUrl() {
        return originUrl;
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public byte[] getBody() throws com.android.volley.AuthFailureError {
        if (requestBody == null) {
            return super.getBody();
        }
        try {
            return requestBody.getBytes("utf-8");
        } catch (UnsupportedEncodingException e) {
            return requestBody.getBytes();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success((T) parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    protected void deliverResponse(T response) {
        Response.Listener<T> l;
        synchronized (lock) {
            l = listener;
        }
        if (l != null) {
            l.onResponse(response);
        }
    }
}
