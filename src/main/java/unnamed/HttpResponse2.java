/*
 * Carries one HTTP response as public mutable fields: status code, header map and raw body. The
 * two-argument constructor leaves headers null.
 */
package unnamed;

import java.util.Map;

public class HttpResponse2 {
    public int code;
    public Map<String, String> headers;
    public byte[] body;

    public HttpResponse2(int code, Map<String, String> headers, byte[] body) {
        this.code = code;
        this.headers = headers;
        this.body = body;
    }

    public HttpResponse2(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }
}
