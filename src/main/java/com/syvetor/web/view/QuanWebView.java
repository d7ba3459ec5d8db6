package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.web.IWebBusinessService;

import unnamed.BooleanCallback;
import unnamed.InjectJSContainer;
import unnamed.WebCallback;
import unnamed.WebViewLifecycle;

/**
 * A page host: the app's web view, with an optional loading view while a page loads and an
 * optional error view when it fails. The back key goes back in the page's history first.
 */
public class QuanWebView extends FrameLayout {
    private final BaseWebView webView;
    private final View loadingView;
    private final View errorView;
    private boolean loadingViewEnabled = true;
    private boolean errorViewEnabled = true;
    private boolean pullToRefreshEnabled = true;
    private boolean loadFailed;
    private BooleanCallback<Boolean> backPressCallback;
    private BooleanCallback<Boolean> pageLoadCallback;
    private WebCallback webCallback;
    private InjectJSContainer injectJSContainer;
    private WebViewLifecycle webInterface;

    public QuanWebView(Context context) {
        this(context, null);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        webView = new BaseWebView(context);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView error = new TextView(context);
        error.setText(android.R.string.httpErrorBadUrl);
        error.setOnClickListener(v -> webView.reload());
        errorView = error;
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loadingView.setVisibility(GONE);
        errorView.setVisibility(GONE);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadFailed = false;
                loadingView.setVisibility(loadingViewEnabled ? VISIBLE : GONE);
                errorView.setVisibility(GONE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (request == null || request.isForMainFrame()) {
                    loadFailed = true;
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(GONE);
                errorView.setVisibility(loadFailed && errorViewEnabled ? VISIBLE : GONE);
                if (pageLoadCallback != null) {
                    pageLoadCallback.onResult(!loadFailed);
                }
            }
        });
        webView.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                return false;
            }
            boolean handled = webView.canGoBack();
            if (handled) {
                webView.goBack();
            }
            if (backPressCallback != null) {
                backPressCallback.onResult(handled);
            }
            return handled;
        });
        // the pages' JavaScript API: the web business service's interface (/web_business/service/main)
        IWebBusinessService business = ComponentManager.getInstance().getWebBusinessService();
        if (business != null) {
            webInterface = business.createWebInterface();
            webView.addJavascriptObject(webInterface, null);
            webInterface.onCreate(webView, null);
        }
    }

    public WebView getWebView() {
        return webView;
    }

    public void loadWebUrl(String url, boolean clearHistory) {
        if (clearHistory) {
            webView.clearHistory();
        }
        webView.loadUrl(url);
    }

    public boolean isLoadFailed() {
        return loadFailed;
    }

    public void enableLoadingView(boolean enable) {
        loadingViewEnabled = enable;
        if (!enable) {
            loadingView.setVisibility(GONE);
        }
    }

    public void enableErrorView(boolean enable) {
        errorViewEnabled = enable;
        if (!enable) {
            errorView.setVisibility(GONE);
        }
    }

    public void enablePullToRefresh(boolean enable) {
        pullToRefreshEnabled = enable;
    }

    public boolean isPullToRefreshEnabled() {
        return pullToRefreshEnabled;
    }

    /** Sets who hears of the page, and the view the page's script may call into. */
    public void setWebCallback(WebCallback callback, InjectJSContainer container) {
        webCallback = callback;
        injectJSContainer = container;
        if (webInterface != null) {
            webInterface.onCreate(webView, container);
        }
    }

    public InjectJSContainer getInjectJSContainer() {
        return injectJSContainer;
    }

    public WebCallback getWebCallback() {
        return webCallback;
    }

    /** Told on the back key whether the page went back in its history. */
    public void setBackPressCallback(BooleanCallback<Boolean> callback) {
        backPressCallback = callback;
    }

    /** Told when a page has loaded, whether it loaded without error. */
    public void setPageLoadCallback(BooleanCallback<Boolean> callback) {
        pageLoadCallback = callback;
    }

    public void onResume() {
        webView.onResume();
    }

    public void onPause() {
        webView.onPause();
    }

    public void destroy() {
        if (webInterface != null) {
            webInterface.onDestroy(webView);
        }
        removeView(webView);
        webView.destroy();
    }
}
