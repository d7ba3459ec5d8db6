package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's default retry policy: time-out in ms, number of retries, back-off multiplier. */
public class RetryPolicy extends DefaultRetryPolicy {
    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
