/*
 * Bridges Volley to OkHttp by turning each Volley request into an OkHttp call, running it
 * synchronously, and wrapping the result in the Apache HttpResponse that the HttpStack contract
 * returns. applyMethod and buildRequestBody map Volley's method constants and body bytes onto the
 * OkHttp builder. toProtocolVersion maps the negotiated protocol to a status-line version, and
 * toHttpEntity exposes the response body as a stream. The client passed in is not changed; each
 * request derives its own copy from it.
 */
package unnamed;

import com.android.volley.toolbox.HttpStack;
import com.android.volley.AuthFailureError;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

public class OkHttpStack implements HttpStack {
    /**
     * Base client; copies made by newBuilder() share its connection pool and dispatcher, so
     * building one per request stays cheap.
     */
    private final OkHttpClient client;

    public OkHttpStack(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public HttpResponse performRequest(com.android.volley.Request<?> request
            , Map<String, String> additionalHeaders
    ) throws IOException, AuthFailureError {
        // The same Volley timeout is used for connect, read and write, e.g. 2500 ms gives each of
        // the three phases its own 2500 ms limit.
        int timeoutMs = request.getTimeoutMs();

        OkHttpClient client = this.client.newBuilder()
                .readTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .connectTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(timeoutMs, TimeUnit.MILLISECONDS)
                .build();

        Request.Builder builder = new Request.Builder();

        // Headers
        for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        for (Map.Entry<String, String> entry : additionalHeaders.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }

        applyMethod(builder, request);

        // execute() blocks the calling thread until the response headers arrive, which matches
        // Volley running its stack on network threads.
        Response response = client.newCall(builder.url(request.getUrl()).build())
                .execute();

        BasicStatusLine statusLine = new BasicStatusLine(toProtocolVersion(response.protocol())
                , response.code()
                , response.message()
        );
        BasicHttpResponse nativeResponse = new BasicHttpResponse(statusLine);
        nativeResponse.setEntity(toHttpEntity(response));

        // Add headers
        Headers responseHeaders = response.headers();
        // Headers with a null name are skipped, and every other header is copied in order.
        for (int i = 0, len = responseHeaders.size(); i < len; i++) {
            final String name = responseHeaders.name(i), value = responseHeaders.value(i);
            if (name != null) {
                nativeResponse.addHeader(new BasicHeader(name, value));
            }
        }

        return nativeResponse;
    }


    private static void applyMethod(Request.Builder builder, com.android.volley.Request<?> request
    ) throws IOException, AuthFailureError {
        // Cases follow Volley's Request.Method constants: -1 deprecated GET_OR_POST, 0 GET, 1
        // POST, 2 PUT, 3 DELETE, 4 HEAD, 5 OPTIONS, 6 TRACE, 7 PATCH.
        switch (request.getMethod()) {
            case -1:
                byte[] postBody = request.getPostBody();
                // Without a post body the builder keeps OkHttp's default method, so the request
                // goes out as a GET.
                if (postBody != null) {
                    builder.post(RequestBody.create(MediaType.parse(request.getPostBodyContentType()), postBody));
                }
                break;
            case 1:
                builder.post(buildRequestBody(request));
                break;
            case 2:
                builder.put(buildRequestBody(request));
                break;
            case 3:
                builder.delete();
                break;
            case 0:
                builder.get();
                break;
            case 5:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 4:
                builder.head();
                break;
            case 6:
                builder.method(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                break;
            case 7:
                builder.patch(buildRequestBody(request));
                break;
            default:
                throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when Volley supplies no body; callers pass that result straight into post, put
     * or patch.
     */
    private static RequestBody buildRequestBody(com.android.volley.Request request) throws AuthFailureError {
        byte[] body = request.getBody();
        return body == null ? null : RequestBody.create(MediaType.parse(request.getBodyContentType()), body);
    }

    private static ProtocolVersion toProtocolVersion(Protocol protocol) {
        // Any protocol other than the four listed throws instead of returning a version.
        switch (protocol) {
            case HTTP_1_0:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 0);
            case HTTP_1_1:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 1, 1);
            case SPDY_3:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 3, 1);
            case HTTP_2:
                return new ProtocolVersion(StringDecoder.decode(new byte[]{}, new byte[]{}), 2, 0);
            default:
                throw new IllegalAccessError(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static HttpEntity toHttpEntity(Response response) throws IOException {
        BasicHttpEntity entity = new BasicHttpEntity();
        ResponseBody body = response.body();

        // The entity reads directly from the OkHttp body stream, so the response stays open until
        // Volley consumes or closes that stream. contentLength() is -1 when the length is unknown.
        entity.setContent(body.byteStream());
        entity.setContentLength(body.contentLength());
        entity.setContentEncoding(response.header(StringDecoder.decode(new byte[]{}, new byte[]{})));

        // The content type is set only when the body reports one.
        if (body.contentType() != null) {
            entity.setContentType(body.contentType().type());
        }
        return entity;
    }


}
