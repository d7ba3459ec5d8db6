/*
 * Logs HTTP traffic through LogUtil and, before sending, removes one key from a JSON-valued
 * request header. intercept parses that header and rebuilds the request only when the key is
 * present. It logs the original request, proceeds with the possibly modified one, then logs the
 * original request again together with the response. readRequestBody and readResponseBody turn
 * bodies into text using the content type's charset or UTF-8. Both log methods return at once when
 * LogUtil reports logging disabled, so no body is read then.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {

    /**
     * Returns the response body as text, or an empty string for a null body or a declared length
     * of zero. A length of -1 (unknown) is not zero, so such bodies are still read in full.
     */
    private String readResponseBody(@Nullable ResponseBody responseBody) {
        
        // Entry time; each return path computes the milliseconds elapsed and prints them only when
        // they exceed the fixed threshold.
        long cehckHead = System.currentTimeMillis();
        
        if (responseBody == null) {
            
            long timePass = System.currentTimeMillis() - cehckHead;
            if (timePass > 1715683038713L) {
                System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            
            return "";
        }

        BufferedSource source = responseBody.source();
        long contentLength = responseBody.contentLength();
        try {
            // Pulls the whole body into the source's own buffer. An IOException is ignored,
            // leaving whatever was already buffered to be decoded.
            source.request(Long.MAX_VALUE);
        } catch (IOException ignored) {
        }
        Buffer buffer = source.getBuffer();
        Charset charset = null;

        MediaType contentType = responseBody.contentType();

        if (contentType != null) {
            // charset(UTF_8) yields UTF-8 when the type names no usable charset, so charset stays
            // null only when there is no content type at all.
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        if (contentLength == 0) {
            
            long timePass = System.currentTimeMillis() - cehckHead;
            if (timePass > 1715683038713L) {
                System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            
            return "";
        }

        // Read from a copy so the body stays available to the caller
        String result = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683038713L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    /**
     * Writes method, URL, one request header, request body and response body as a single debug
     * entry. The request body is serialized a second time here, after the call has completed. A
     * missing header appears as the text "null" through string concatenation.
     */
    private void logResponse(Request request, Response response) {
        
        long cehckHead = System.currentTimeMillis();
        
        if (!LogUtil.isEnabled()) {
            
            long timePass = System.currentTimeMillis() - cehckHead;
            if (timePass > 1715683038713L) {
                System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            
            return;
        }

        HttpUrl url = request.url();

        String headerValue = request.header(StringDecoder.decode(new byte[] { }, new byte[] { }));

        String method = request.method();

        String requestBody = readRequestBody(request.body());

        String responseBody = readResponseBody(response.body());

        LogUtil.logDebugWithTag(StringDecoder.decode(new byte[] { }, new byte[] { }),
                StringDecoder.decode(new byte[] { }, new byte[] { }) +
                        method + StringDecoder.decode(new byte[] { }, new byte[] { })
                        + url +
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                        + headerValue + StringDecoder.decode(new byte[] { }, new byte[] { })
                        + requestBody +
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                        + responseBody +
                        StringDecoder.decode(new byte[] { }, new byte[] { }));
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683038713L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Same entry as logResponse without the response body, written before the request is sent.
     */
    private void logRequest(Request request) {
        
        long cehckHead = System.currentTimeMillis();
        
        if (!LogUtil.isEnabled()) {
            
            long timePass = System.currentTimeMillis() - cehckHead;
            if (timePass > 1715683038713L) {
                System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            return;
        }

        HttpUrl url = request.url();

        String headerValue = request.header(StringDecoder.decode(new byte[] { }, new byte[] { }));

        String method = request.method();

        String requestBody = readRequestBody(request.body());

        LogUtil.logDebugWithTag(StringDecoder.decode(new byte[] { }, new byte[] { }),
                StringDecoder.decode(new byte[] { }, new byte[] { }) +
                        method + StringDecoder.decode(new byte[] { }, new byte[] { })
                        + url +
                        StringDecoder.decode(new byte[] { }, new byte[] { })
                        + headerValue + StringDecoder.decode(new byte[] { }, new byte[] { })
                        + requestBody +
                        StringDecoder.decode(new byte[] { }, new byte[] { }));
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683038713L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        
    }

    /**
     * Serializes the body into a fresh local buffer and decodes it, so readString empties only
     * this private copy and leaves the request untouched. A null body yields an empty string.
     */
    private String readRequestBody(@Nullable RequestBody body) {
        
        long cehckHead = System.currentTimeMillis();
        
        if (body == null) {
            
            long timePass = System.currentTimeMillis() - cehckHead;
            if (timePass > 1715683038713L) {
                System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
            
            return "";
        }
        Buffer buffer = new Buffer();
        Charset charset = null;
        try {
            body.writeTo(buffer);
        } catch (IOException e) {
            // On a write failure the error is logged and whatever bytes reached the buffer are
            // still decoded below.
            LogUtil.logException(StringDecoder.decode(new byte[] { }, new byte[] { }), e);
        }
        MediaType contentType = body.contentType();
        if (contentType != null) {
            charset = contentType.charset(StandardCharsets.UTF_8);
        }

        String x = buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
        
        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683038713L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        
        return x;
    }

    /**
     * Rewrites the JSON header when needed, logs, sends, and logs again; the response is returned
     * as received.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        
        long cehckHead = System.currentTimeMillis();
        
        Request request = chain.request();

        Headers originalHeaders = request.headers();
        // Raw value of the JSON-carrying header; it is null when the request lacks that header.
        String jsonHeader = originalHeaders.get(StringDecoder.decode(new byte[] { }, new byte[] { }));

        // Strip one key from the JSON header before sending; logging still uses the original request
        Request modifiedRequest;
        try {

            // An absent or empty header is replaced by a fixed default JSON text, so parsing still
            // runs. If that default holds the key, the rebuilt request gains the header.
            JSONObject jsonObject = new JSONObject(jsonHeader == null || jsonHeader.isEmpty()
                    ? StringDecoder.decode(new byte[] { }, new byte[] { })
                    : jsonHeader);
            if (jsonObject.has(StringDecoder.decode(new byte[] { }, new byte[] { }))) {

                jsonObject.remove(StringDecoder.decode(new byte[] { }, new byte[] { }));
                // set replaces every existing value of that header with the re-serialized object,
                // minus the removed key.
                Headers modifiedHeaders = originalHeaders.newBuilder()
                        .set(StringDecoder.decode(new byte[] { }, new byte[] { }), jsonObject.toString())
                        .build();
                modifiedRequest = request.newBuilder()
                        .headers(modifiedHeaders)
                        .build();
            } else {

                modifiedRequest = null;
            }
        } catch (JSONException e) {

            // Malformed JSON is logged, and the request goes out unchanged.
            LogUtil.logException(StringDecoder.decode(new byte[] { }, new byte[] { }), e);
            modifiedRequest = null;
        }

        // Falls back to the original request when the key was absent or parsing failed.
        modifiedRequest = modifiedRequest != null ? modifiedRequest : request;
       
        // Logged before proceed, so the request entry appears even when the call throws.
        logRequest(request);
       
        Response response = chain.proceed(modifiedRequest);
       
        // Reached only when proceed returns normally; an IOException from the call skips the
        // response log and propagates to the caller.
        logResponse(request, response);

        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683038713L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
        
        return response;
    }
}
