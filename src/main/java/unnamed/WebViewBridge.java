/*
 * Holds a context plus weak references to a WebView and its WebCallback, so the bridge does not
 * keep them alive. release drops all three and marks the bridge released.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * js回调端和webView端连接
 */

public class WebViewBridge {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public Context context;

    public WeakReference<WebView> webViewRef;
    public WeakReference<WebCallback> callbackRef;

    public boolean released = false;

    public WebViewBridge(Context appCtx, WebView webView, WebCallback callback) {
        this.context = appCtx;
        // Weak references let the WebView and callback be collected while this bridge is still
        // reachable, and the getters then return null.
        this.webViewRef = new WeakReference<>(webView);
        this.callbackRef = new WeakReference<>(callback);
    }

    /**
     * Returns null after release, or once the callback has been collected.
     */
    public WebCallback getCallback() {
        WebCallback callback = null;

        if (callbackRef != null) {
            callback = callbackRef.get();
        }

        return callback;
    }

    public WebView getWebView() {
        WebView webView = null;

        if (webViewRef != null) {
            webView = webViewRef.get();
        }

        return webView;
    }

    public void release() {
        
        // After this, both getters return null, and clearing the context removes the only strong
        // reference this bridge holds.
        released = true;

        if (webViewRef != null) {
            webViewRef.clear();
            webViewRef = null;
        }

        if (callbackRef != null) {
            callbackRef.clear();
            callbackRef = null;
        }

        context = null;
    }

}
