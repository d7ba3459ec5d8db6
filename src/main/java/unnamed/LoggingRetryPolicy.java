/*
 * Volley retry policy that keeps the base policy's timeout, retry limit and backoff, and adds a
 * debug log line with the retry info after each permitted retry.
 */
package unnamed;

import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends BaseRetryPolicy {

    public LoggingRetryPolicy(int timeOut, int maxRetry, float backoffMultiplier) {
        super(timeOut, maxRetry, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        long __st = System.currentTimeMillis();
        try {
            // If the base policy throws to end retrying, the log line is skipped.
            super.retry(error);
            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getRetryInfo());
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683030694L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
