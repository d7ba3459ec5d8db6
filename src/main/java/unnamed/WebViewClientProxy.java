/*
 * Forwards WebView resource handling from one shared instance to a WebResourceHandler, which
 * setDelegate takes from a WebResourceSetup.Config. Until a delegate is set, each forwarded call
 * does nothing, and those that return a value give null. preload alone skips the delegate and goes
 * to AssetLoader.
 */
package unnamed;

import android.annotation.TargetApi;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import java.io.File;
import java.io.InputStream;
import java.util.Map;

public class WebViewClientProxy extends WebResourceInterceptor {
    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * object.
     */
    private static volatile WebViewClientProxy instance;
    /**
     * Not volatile and set without locking; a null config leaves the previous delegate in place.
     */
    private WebResourceHandler delegate;

    public static WebViewClientProxy getInstance() {
        if (instance == null) {
            synchronized (WebViewClientProxy.class) {
                if (instance == null) {
                    instance = new WebViewClientProxy();
                }
            }
        }

        return instance;
    }

    public void setDelegate(WebResourceSetup.Config webResourceHandleEvent) {
        if (webResourceHandleEvent != null) {
            this.delegate = webResourceHandleEvent.getWebResourceHandler();
        }
    }

    @Override
    public void loadUrl(String adId, Map<String, String> param, String eventHost) {
        if (delegate == null) return;
        delegate.loadUrl(adId, param, eventHost);
    }

    @Override
    public InputStream openStream(String url) {
        if (delegate == null) return null;
        return delegate.openStream(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate == null) return;
        delegate.onPageFinished(view, url);
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        if (delegate == null) return null;
        return delegate.interceptRequest(url);
    }

    @Override
    public void setEnabled(boolean enabled) {
        if (delegate == null) return;
        delegate.setEnabled(enabled);
    }

    @Override
    public File getCacheDir() {
        if (delegate == null) return null;
        return delegate.getCacheDir();
    }

    @Override
    public void preload() {
        // Runs whether or not a delegate has been set.
        AssetLoader.getInstance().preload();
    }

    @Override
    public void setCookie(String adId, String eventBody) {
        if (delegate == null) return;
        delegate.setCookie(adId, eventBody);
    }

    /**
     * WebResourceRequest exists only from API level 21, hence the annotation.
     */
    @TargetApi(21)
    @Override
    public WebResourceResponse shouldInterceptRequest(WebResourceRequest request) {
        if (delegate == null) return null;
        return delegate.shouldInterceptRequest(request);
    }

    @Override
    public void destroy() {
        if (delegate == null) return;
        delegate.destroy();
    }

    @Override
    public void onLoadUrl(WebView webView, String adId, Map<String, String> param) {
        if (delegate == null) return;
        delegate.onLoadUrl(webView, adId, param);
    }
}
