/*
 * Volley request that turns the response body into a String and delivers it as a success, with
 * cache metadata parsed from the response headers. The constructors hand everything to
 * BaseRequest.
 */
package unnamed;

import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import java.io.UnsupportedEncodingException;

public class TextRequest extends BaseRequest {

    public TextRequest(String url, RequestCallbacks.SuccessCallback<String> listener, RequestCallbacks.ErrorListener errorListener) {
        super( url, listener, errorListener);
    }

    public TextRequest(int method, String url, RequestCallbacks.SuccessCallback<String> listener,
                           RequestCallbacks.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }


    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        // Elapsed-time trace of the call
        long startTime = System.currentTimeMillis();
        String parsed;
        try {
            // The charset name comes from StringDecoder; if the platform rejects it, the bytes are
            // decoded with the default charset instead, so an unknown charset name doesn't fail
            // the request.
            parsed = new String(response.data, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        // HttpHeaderParser builds the cache entry so Volley can honour the server's caching
        // headers.
        Response<String> result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031459L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
