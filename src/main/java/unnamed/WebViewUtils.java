/*
 * Configures Android WebViews, turns URL text into loadable URLs, routes URL schemes and runs
 * JavaScript through a DWebView bridge. setupWebView and setupWebViewWithStorage apply fixed
 * WebSettings, strip legacy JS interfaces and pass the user-agent string to DeviceInfo.
 * setupWebViewWithStorage also adds the view to a static list of weak references, which
 * setBlockNetworkImage walks under the class lock. normalizeUrl keeps text that matches a decoded
 * regex and otherwise URL-encodes it behind a prefix. The callJs methods each hand a decoded name
 * to runJs, which picks how to run the script by API level.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;

import com.syvetor.web.view.BaseWebView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils {

    /**
     * Fallback that encodeUrlParam returns when encoding fails; decoded once at class load.
     */
    public static final String blankPage = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Created lazily by registerWebView and read by setBlockNetworkImage, both under the
     * WebViewUtils class lock. Weak references let registered views be collected; cleared entries
     * are pruned during each walk.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;

    /**
     * Runs one decoded script name through runJs; callJsCallback and callJsEvent do the same, each
     * with its own decoded name.
     */
    public static void callJsHandler(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * Builds the script as a decoded prefix plus bridgeName. On API 19 and later it uses
     * evaluateJavascript with no result callback; older versions run script only by loading it as
     * a URL.
     */
    private static void runJs(DWebView webView, String bridgeName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + bridgeName, null);
        } else {
            String code = StringDecoder.decode(new byte[]{}, new byte[]{}) + bridgeName;
            webView.loadUrl(code);
            // Only this pre-KitKat branch reports the call to the Sensors Data helper.
            SensorsDataAutoTrackHelper.loadUrl2(webView, code);
        }
    }


    public static void callJsCallback(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void callJsEvent(DWebView webView) {
        runJs(webView, StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    public static void callJsBoolean(DWebView webView, boolean result) {
        // true and false each select a different decoded string, which runJs appends to its
        // decoded prefix.
        String resultStr = result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}) ;
        runJs(webView, resultStr);
    }

    /**
     * Returns true only when a history step was taken, so a back-press handler can fall back to
     * default behaviour on false.
     */
    public static boolean goBackIfPossible(WebView webView) {
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Detaches the view from its parent and then destroys it, so the destroyed WebView is not left
     * in the layout tree; null input is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            // On API levels below 15 the view is destroyed while still attached.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewParent viewParent = webView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(webView);
                }
            }
            webView.removeAllViews();

            // Called last, after the children are removed; the view must not be used after
            // destroy.
            webView.destroy();
        }
    }

    /**
     * If the input starts with a decoded marker, a decoded prefix is put in front of it first. The
     * result is returned unchanged when isUrlPattern accepts it; otherwise encodeUrlParam encodes
     * and prefixes it. url must not be null, because startsWith is called on it directly.
     */
    public static String normalizeUrl(@NonNull String url){
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            url = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + url;
        }

        if (isUrlPattern(url)){
            return  url;
        }
        return encodeUrlParam(url);
    }

    /**
     * Returns true for null or for any of four decoded prefixes; handleUrlScheme treats true as
     * handled and launches nothing.
     */
    private static boolean isNonHttpUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            return true;
        }
        return url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * URL-encodes the given text and puts a fixed prefix in front of it.
     * Returns {@link #blankPage} if the encoding is not supported.
     */
    public static String encodeUrlParam(@NonNull String url){
        try {
            // URLEncoder escapes every reserved character and turns spaces into '+', so the whole
            // input becomes a single value after the prefix.
            String encodedUrl = URLEncoder.encode(url,StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            return StringDecoder.decode(new byte[]{},
                    new byte[]{}) + encodedUrl;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return blankPage;
    }

    /**
     * Compiles the decoded regex on every call and requires the whole trimmed input to match,
     * because matches is used rather than find. A null argument throws NullPointerException at
     * trim.
     */
    public static boolean isUrlPattern(String newUrl) {
        Pattern urlPattern = Pattern.compile(StringDecoder.decode(new byte[]{},
                new byte[]{}).trim());
        Matcher urlMatcher = urlPattern.matcher(newUrl.trim());
        boolean isUrl = urlMatcher.matches();
        return isUrl;
    }


    /**
     * Below API 17, removes three JavaScript interfaces with decoded names; from API 17 on it
     * removes nothing.
     */
    public static void removeLegacyJsInterfaces(WebView mWebView) {
        if (mWebView != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                mWebView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                mWebView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                mWebView.removeJavascriptInterface(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
        }
    }

    /**
     * Wraps jsonObject under one decoded key beside two other decoded keys set to 0, then POSTs
     * the wrapper to url as a UTF-8 body. If a put throws, the trace is printed and the keys added
     * before it are still sent.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonObject) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

        byte[] dataStr = json.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, dataStr);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, dataStr);
    }

    public static boolean containsKeyword(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{},
                new byte[]{})));
    }



    /**
     * Applies the base settings and installs a WebViewClient that forwards page events to
     * listener. If webView is null nothing happens; if its settings are null, only overscroll,
     * debugging and the chrome client have been set.
     */
    @TargetApi(19)
    public static void setupWebView(DWebView webView, boolean enableJsDebug, final PageEventListener listener) {
        if (webView == null) {
            return;
        }
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote debugging is a process-wide static switch, so the last call from either setup
            // method applies to every WebView.
            WebView.setWebContentsDebuggingEnabled(enableJsDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Cross-origin access from file URLs is allowed here, while setAllowFileAccess(false)
        // below turns file URLs off; setupWebViewWithStorage uses the opposite pair.
        webSettings.setAllowFileAccessFromFileURLs(true);
        webSettings.setAllowUniversalAccessFromFileURLs(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);

        webSettings.setDatabaseEnabled(false);
        webSettings.setGeolocationEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP subresources, such as images,
            // that the API 21 default blocks.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeLegacyJsInterfaces(webView);

        // The value passed to DeviceInfo is the user-agent string.
        String pageUrl = webSettings.getUserAgentString();
        DeviceInfo.setCachedAppChannel(pageUrl);

        webSettings.setMediaPlaybackRequiresUserGesture(false);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (listener != null) {
                    // The listener runs before the superclass callback.
                    listener.onPageFinished2(view, url);
                }
                super.onPageFinished(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A true from the listener consumes the navigation. Otherwise the default client
                // returns false and the WebView loads the URL itself.
                if (listener != null && listener.shouldOverrideUrl(view, url)) {
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
    }

    /**
     * A URL with either of two decoded prefixes launches an activity only if it also ends with a
     * decoded suffix. It returns false when the suffix is absent or no activity accepts the URL.
     * Every other URL counts as handled: isNonHttpUrl matches return true without launching, and
     * the rest go to an external activity with any failure ignored.
     */
    public static boolean handleUrlScheme(Context context, String url) {
        if (url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))
                || url.startsWith(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                try {
                    // The intent action is a decoded string and the URL is the intent data.
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                            new byte[]{}), Uri.parse(url)));
                } catch (Exception ignored) {
                    return false;
                }
                return true;
            }
        } else {
            if (isNonHttpUrl(url)) {
                return true;
            }
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), Uri.parse(url)));
            } catch (Exception ignored) {
            }
            return true;
        }

        return false;
    }


    /**
     * Skips a null view and null, empty or whitespace-only scripts; exceptions from the
     * BaseWebView call are printed and swallowed.
     */
    public static void evaluateJs(BaseWebView webView, String js) {
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Passes the flag straight to setBlockNetworkImage on each live registered view, so true
     * blocks network images. Does nothing if no view was ever registered.
     */
    public static void setBlockNetworkImage(boolean loadsImage) {
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> tmpList = new ArrayList<>();
            // Dead entries are gathered in tmpList and removed after the loop, because removing
            // inside a for-each would throw ConcurrentModificationException.
            for (WeakReference<DWebView> reference : webViews) {
                if (reference == null) {
                    tmpList.add(reference);
                    continue;
                }
                DWebView webView = reference.get();
                if (webView == null) {
                    tmpList.add(reference);
                    continue;
                }
                WebSettings settings = webView.getSettings();
                if (settings != null) {
                    settings.setBlockNetworkImage(loadsImage);
                }
            }
            webViews.removeAll(tmpList);
        }
    }

    /**
     * Adds a weak reference unless the same instance, compared by identity, is already listed.
     * Example: with entries [A, cleared, B], registering C drops the cleared entry and leaves [A,
     * B, C]; registering B returns at B and prunes nothing.
     */
    public static void registerWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewUtils.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            ArrayList<WeakReference<DWebView>> tmpList = new ArrayList<>();
            for (WeakReference<DWebView> reference : webViews) {
                if (reference == null) {
                    tmpList.add(reference);
                    continue;
                }
                DWebView currentWebView = reference.get();
                if (currentWebView == null) {
                    tmpList.add(reference);
                    continue;
                }
                if (currentWebView == webView) {
                    return;
                }
            }
            webViews.removeAll(tmpList);
            webViews.add(new WeakReference<>(webView));
        }
    }

    /**
     * Same base setup as setupWebView, but enables file access, a database directory and
     * geolocation, and blocks cross-origin access from file URLs. It also registers the view for
     * setBlockNetworkImage and turns on analytics tracking. It installs no WebViewClient and
     * leaves overscroll mode unchanged.
     */
    @TargetApi(19)
    public static void setupWebViewWithStorage(Context mContext, DWebView webView, boolean enableJsDebug) {
        if (webView == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(enableJsDebug);
        }
        webView.setWebChromeClient(new WebChromeClient());

        WebSettings webSettings = webView.getSettings();
        if (webSettings == null) {
            return;
        }
        webSettings.setJavaScriptEnabled(true);

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true); // 支持缩放
        webSettings.setBuiltInZoomControls(true);

        //缩放操作
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setSupportMultipleWindows(false);   // 不支持多窗口
        webSettings.setDatabaseEnabled(true);
        // getDir creates the private app directory with the decoded name if needed, and its path
        // becomes the database location.
        webSettings.setDatabasePath(mContext.getDir(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        // Registration stores only a weak reference, so it does not keep the view alive.
        registerWebView(webView);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeLegacyJsInterfaces(webView);

        AnalyticsTracker2.enableWebViewTracking(webView);

        String pageUrl = webSettings.getUserAgentString();
        DeviceInfo.setCachedAppChannel(pageUrl);

        webSettings.setMediaPlaybackRequiresUserGesture(false); // false 表示页面可自动播放媒体
    }


    /**
     * Callbacks used by the client that setupWebView installs: onPageFinished2 runs before the
     * default page-finished handling, and a true from shouldOverrideUrl stops the WebView from
     * loading the URL.
     */
    public interface PageEventListener {
        void onPageFinished2(WebView webView, String url);
        boolean shouldOverrideUrl(WebView webView, String url);
    }
}
