/*
 * Wraps three JSON request base operations with wall-clock timing; each prints the elapsed
 * milliseconds plus a decoded suffix only when it exceeds a fixed threshold. flush and
 * onJsonResult delegate to the superclass, while getRequestTag returns the host looked up by a
 * decoded key.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Reporting interface requester
 */
public final class ReportSender extends JsonRequestBase {

    /** Host lookup key */
    private static final String hostKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ReportSender(Context context) {
        super(context);
    }

    @Override
    public void flush() {
        long start = System.currentTimeMillis();
        super.flush();
        long elapsed = System.currentTimeMillis() - start;
        // Elapsed comes from currentTimeMillis, so a clock change during super.flush() can skew
        // it.
        if (elapsed > 1715683031410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onJsonResult(JSONObject result) {
        long start = System.currentTimeMillis();
        super.onJsonResult(result);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestTag() {
        long start = System.currentTimeMillis();
        // hostKey is decoded once at class initialization and shared by every instance.
        String result = getHostXmsensors(hostKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031410L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
