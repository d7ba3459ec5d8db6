package unnamed;

import com.android.volley.DefaultRetryPolicy;

/** Volley's default retry policy that can describe where it stands. */
public class BaseRetryPolicy extends DefaultRetryPolicy {
    public BaseRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    public String getRetryInfo() {
        return "retry " + getCurrentRetryCount() + ", timeout " + getCurrentTimeout() + " ms";
    }
}
