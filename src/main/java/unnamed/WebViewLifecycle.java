package unnamed;

import wendu.dsbridge.DWebView;

/**
 * 网页的 JS 接口对象：网页（DWebView）建立时 [onCreate] 拿到网页与其宿主，网页销毁时 [onDestroy]。
 */
public interface WebViewLifecycle {
    void onCreate(DWebView webView, InjectJSContainer container);

    void onDestroy(DWebView webView);
}
