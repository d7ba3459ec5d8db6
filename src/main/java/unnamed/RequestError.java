package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

/** A failed request as the purchase API reports it: a code and a message. */
public class RequestError {
    private final int code;
    private final String message;

    public RequestError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /** The server's error code for a server error, the HTTP status for an HTTP error, else -1. */
    public static RequestError fromVolleyError(VolleyError error) {
        if (error instanceof YGServerError) {
            return new RequestError(((YGServerError) error).getErrorCode(), error.getMessage());
        }
        if (error != null && error.networkResponse != null) {
            return new RequestError(error.networkResponse.statusCode, error.getMessage());
        }
        return new RequestError(-1, error == null ? null : error.getMessage());
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
