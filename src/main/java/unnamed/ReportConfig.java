/*
 * Holds public, mutable settings with no defaults or checks; unset fields keep Java's zero, false
 * or null.
 */
package unnamed;

import android.content.Context;

public class ReportConfig {
    public boolean logEnabled;
    public boolean cacheEnabled;
    public int maxSize;

    public int timeoutMs;
    public int retryCount;
    public boolean useHttps;

    public String appKey;
    public boolean debugEnabled;
    public Context context;
    public String channel;
    public String packageName;
    public int pageSize;
    public boolean autoPlay;
}
