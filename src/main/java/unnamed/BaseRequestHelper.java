/*
 * Base for Volley request helpers: the constructor keeps the application context and its queue
 * from VolleyQueues, subclasses supply the URL that doubles as the default tag, and release nulls
 * both, after which cancelRequest does nothing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class BaseRequestHelper {
    public Context context;
    public RequestQueue requestQueue;

    public BaseRequestHelper(Context context) {
        this.context = context.getApplicationContext();
        this.requestQueue = VolleyQueues.getContextQueue(this.context);
    }

    public abstract String getRequestUrl();

    public void release() {
        if (this.requestQueue != null) {
            this.requestQueue = null;
        }

        this.context = null;
    }

    public String getRequestTag() {
        return this.getRequestUrl();
    }

    public void cancelRequest(Object tag) {
        if (this.requestQueue != null) {
            this.requestQueue.cancelAll(tag);
        }

    }
}
