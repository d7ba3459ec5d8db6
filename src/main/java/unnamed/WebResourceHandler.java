package unnamed;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

/**
 * Serves a web view's resources from the local cache and hears of its pages. The second group
 * of calls (by other names) leads to the first.
 */
public interface WebResourceHandler {
    void reportEvent(String url, Map<String, String> parameters, String clickPos);

    InputStream openStream(String url);

    void onPageStarted(WebView view, String url);

    void onPageFinished(WebView view, String url, Map<String, String> headers);

    WebResourceResponse interceptRequest(String url);

    WebResourceResponse interceptWebRequest(WebResourceRequest request);

    void setCacheEnabled(boolean enabled);

    File getBaseDir();

    void preload();

    void onEvent(String id, String tag);

    void clear();

    default void loadUrl(String url, Map<String, String> parameters, String clickPos) {
        reportEvent(url, parameters, clickPos);
    }

    default void onLoadUrl(WebView view, String url, Map<String, String> headers) {
        onPageFinished(view, url, headers);
    }

    default void onPageFinished(WebView view, String url) {
        onPageFinished(view, url, null);
    }

    default void setEnabled(boolean enabled) {
        setCacheEnabled(enabled);
    }

    default File getCacheDir() {
        return getBaseDir();
    }

    default void setCookie(String id, String tag) {
        onEvent(id, tag);
    }

    default WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        return interceptWebRequest(request);
    }

    default void destroy() {
        clear();
    }
}
