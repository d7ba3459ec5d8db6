/*
 * A process-wide singleton that forwards each WebResourceHandler call to a delegate taken from a
 * WebConfig.Builder. Until setConfig supplies a delegate, void calls do nothing and calls that
 * return a value return null. preload is the exception: it always goes to ConfigController,
 * whether or not a delegate is set.
 */
package unnamed;

import android.annotation.TargetApi;
import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebResourceInterceptor implements WebResourceHandler {
    /**
     * volatile makes the double-checked locking in getInstance work, because other threads cannot
     * see a partly constructed instance.
     */
    private volatile static WebResourceInterceptor instance;
    private WebResourceHandler delegate;

    public static WebResourceInterceptor getInstance() {
        if (instance == null) {
            synchronized (WebResourceInterceptor.class) {
                if (instance == null) {
                    instance = new WebResourceInterceptor();
                }
            }
        }
        return instance;
    }

    @Override
    public void reportEvent(String url, Map<String, String> parameters, String clickPos) {
        if (delegate == null) {
            return;
        }
        delegate.reportEvent(url, parameters, clickPos);
    }

    @Override
    public InputStream openStream(String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.openStream(url);
    }

    @Override
    public void onPageStarted(WebView view, String url) {
        if (delegate == null) {
            return;
        }
        delegate.onPageStarted(view, url);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null) {
            return null;
        }
        return delegate.interceptRequest(url);
    }

    @Override
    public void setCacheEnabled(boolean isCache) {
        if (delegate == null) {
            return;
        }
        delegate.setCacheEnabled(isCache);
    }

    @Override
    public File getBaseDir() {
        if (delegate == null) {
            return null;
        }
        return delegate.getBaseDir();
    }

    /**
     * A null config leaves the current delegate in place. Any other config replaces the delegate
     * with whatever its getResourceHandler returns.
     */
    public void setConfig(WebConfig.Builder config) {
        if (config == null) {
            return;
        }
        this.delegate = config.getResourceHandler();
    }

    @Override
    public void preload() {
        // Unlike the other methods, this ignores the delegate and goes straight to
        // ConfigController's singleton.
        ConfigController.getInstance().preload();
    }

    @Override
    public void onEvent(String id, String tag) {
        if (delegate == null) {
            return;
        }
        delegate.onEvent(id, tag);
    }


    /**
     * WebResourceRequest exists from Lollipop onward, and TargetApi marks that level for lint.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptWebRequest(WebResourceRequest request) {
        if (delegate == null) {
            return null;
        }
        return delegate.interceptWebRequest(request);
    }

    @Override
    public void clear() {
        if (delegate == null) {
            return;
        }
        delegate.clear();
    }

    /**
     * The map argument is passed to the delegate unchanged, even when it is null.
     */
    @Override
    public void onPageFinished(WebView view, String url, Map<String, String> violin) {
        if (delegate == null) {
            return;
        }
        delegate.onPageFinished(view, url, violin);
    }
}
