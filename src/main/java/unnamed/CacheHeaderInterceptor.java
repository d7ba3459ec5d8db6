/*
 * OkHttp interceptor that reads a cache-type header from the request, lets the call proceed, and
 * then reshapes the response by matching that header against GZCacheType ordinals.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheHeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request req = chain.request();
        String cacheType = req.header(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response r = chain.proceed(req);
        // The header carries an ordinal as text: NORMAL returns the response as is,
        // GZ_REVIEW_FORCE removes two headers and sets one, and anything else, including no
        // header, gets a rebuilt copy.
        if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(cacheType)) {
            return r;
        } else if (!TextUtils.isEmpty(cacheType) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(cacheType)) {
            return r.newBuilder().removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{})).removeHeader(StringDecoder.decode(new byte[]{}, new byte[]{})).header(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).build();
        } else {
            return r.newBuilder().build();
        }

    }
}
