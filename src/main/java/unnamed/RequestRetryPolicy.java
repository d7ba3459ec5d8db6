package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's default retry policy: time-out in ms, number of retries, back-off multiplier. */
public class RequestRetryPolicy extends DefaultRetryPolicy {
    public RequestRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
