/*
 * Static helpers for Android WebViews: applying settings, keeping a weakly referenced registry of
 * configured views, posting JSON bodies, running and probing JavaScript, filling argument lists
 * into script strings, routing URLs and reporting errors over EventBus. configureWebView registers
 * each view it configures fully in the shared webViews list, and setAllImagesBlocked later walks
 * that list to toggle network image loading on every live view; both paths hold the class lock
 * while touching it. Each method times itself with System.currentTimeMillis and prints the elapsed
 * milliseconds with a decoded suffix only when they exceed its tcThreshold constant.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import wendu.dsbridge.DWebView;

public class WebViewUtils2 {
    /**
     * Registry of configured views, created lazily by registerWebView and read and pruned by
     * setAllImagesBlocked under the class lock; weak references let garbage-collected views drop
     * out, and cleared entries are removed on a later pass.
     */
    private static ArrayList<WeakReference<WebView>> webViews;
    /**
     * Applies setBlockNetworkImage(block) to every registered view whose reference is still live.
     * Null or cleared references are collected during the walk and removed afterwards, because
     * removing inside the for-each loop would throw ConcurrentModificationException. Does nothing
     * if no view has been registered yet.
     */
    public static void setAllImagesBlocked(boolean block) {
        long startTime = System.currentTimeMillis();
        try {
            synchronized (WebViewUtils2.class) {
                if (webViews == null) {
                    return;
                }
                ArrayList<WeakReference<WebView>> needRemove = new ArrayList();
                for (WeakReference<WebView> reference : webViews) {
                    if (reference == null) {
                        needRemove.add(reference);
                        continue;
                    }
                    WebView webView = reference.get();
                    if (webView == null) {
                        needRemove.add(reference);
                        continue;
                    }
                    WebSettings settings = webView.getSettings();
                    if (settings != null) {
                        settings.setBlockNetworkImage(block);//jinzhi tuxiang jiazai
                    }
                }
                webViews.removeAll(needRemove);//quchu qingxu
            }
        } finally {
            // Being in finally, the timing check also runs on the early return when the registry
            // is null.
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Wraps jsonObject as the third field of a new envelope whose other two fields are set to 0,
     * then POSTs the envelope's text to url through the WebView and passes the same url and bytes
     * to SensorsDataAutoTrackHelper.postUrl2.
     */
    public static void postJsonToUrl(WebView webView, String url, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        JSONObject tpJson = new JSONObject();
        try {
            tpJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            tpJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            tpJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getBytes() with no argument encodes with the platform default charset.
        byte[] data = tpJson.toString().getBytes();
        webView.postUrl(url, data);
        SensorsDataAutoTrackHelper.postUrl2(webView, url, data);

        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031023L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes three named JavaScript interfaces, but only on API levels below 17; on 17 and above,
     * or for a null view, nothing is removed.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT < 17) {
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
                webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031023L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Detaches the view from its parent on API 15 and above, clears its children and then destroys
     * it; a null view is ignored. The view must not be used after this returns.
     */
    public static void destroyWebView(WebView webView) {
        long startTime = System.currentTimeMillis();
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= 15) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031023L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Inserts params as a list right after the first character of the first match of a decoded
     * marker in jsStr, with a decoded separator between items. jsStr comes back unchanged if it is
     * null, blank or has no match, or if params is null. String params are wrapped in a decoded
     * prefix and suffix; null params are skipped and do not advance i, so separators fall only
     * between non-null values. Example: params ("a", null, 3) give wrapped a, separator, 3.
     */
    public static String fillPlaceholders(String jsStr, Object... params) {
        long startTime = System.currentTimeMillis();
        if (jsStr != null && !TextUtils.isEmpty(jsStr.trim()) && params != null) {
            int first = jsStr.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (first != -1) {
                StringBuffer str = new StringBuffer();
                // first + 1 keeps the matched character in the head, so the list follows it, and
                // the tail from first + 1 is appended after the list.
                str.append(jsStr.substring(0, first + 1));
                int i = 0;
                for (Object param : params) {
                    if (param != null) {
                        if (param instanceof String && param != null) {
                            param = StringDecoder.decode(new byte[]{}, new byte[]{}) + param + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        if (i == 0) {
                            str.append(param);
                        } else {
                            str.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            str.append(param);
                        }
                        i++;
                    }
                }
                str.append(jsStr.substring(first + 1, jsStr.length()));
                jsStr = str.toString();
            }
        }
        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031024L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsStr;
    }

    /**
     * Evaluates scriptName through the DWebView only when the view is non-null and scriptName is
     * not blank; any exception from the call is printed and swallowed.
     */
    public static void executeScript(DWebView webView, String scriptName) {
        long startTime = System.currentTimeMillis();
        if (webView != null && scriptName != null && !TextUtils.isEmpty(scriptName.trim())) {
            try {
                webView.evaluateJavascript(scriptName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031023L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Turns on JavaScript, DOM storage, database, file access and zoom with the zoom controls
     * hidden, then registers the view and removes the legacy interfaces. Returns early without
     * registering if context or webView is null or getSettings returns null. DEBUG goes through a
     * static WebView call, so it applies to every WebView in the process, not only this one.
     */
    @SuppressLint({"SetJavaScriptEnabled"})
    @TargetApi(19)
    public static void configureWebView(Context context, WebView webView, boolean DEBUG) {
        long startTime = System.currentTimeMillis();
        if (webView == null || context == null) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // From here on only the application context is used, for the getDir call that builds the
        // database path.
        context = context.getApplicationContext();
        // setWebContentsDebuggingEnabled exists only from API 19, hence the guard.
        if (Build.VERSION.SDK_INT >= 19) {
            WebView.setWebContentsDebuggingEnabled(DEBUG);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // The database path is a MODE_PRIVATE directory named by a decoded string; getDir creates
        // it if it does not exist.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setTextZoom(100);
        // Plain file access stays on, but file-scheme pages may not read other file or remote
        // origins through scripts.
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= 16) {
            settings.setAllowFileAccessFromFileURLs(false);
        }
        registerWebView(webView);//注册弱引用
        // Mixed content mode exists from API 21; compatibility mode lets HTTPS pages load some
        // HTTP subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        removeJavascriptInterfaces(webView);//移除js
        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031023L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Asks the page whether a JavaScript function named by entry exists and reports the answer
     * through callback. Two decoded patterns are stripped from entry, entry is formatted twice
     * into a decoded script template, and the callback gets true exactly when the evaluated result
     * equals a decoded string. Below API 19, or if building or evaluating the script throws, the
     * callback receives true instead.
     */
    public static void checkFunctionExists(WebView webView, String entry, ValueCallback<Boolean> callback) {
        long startTime = System.currentTimeMillis();

        if (TextUtils.isEmpty(entry) && callback != null) {
            callback.onReceiveValue(false);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            try {
                entry = entry.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                entry = entry.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                String script = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), entry, entry);
                // evaluateJavascript is asynchronous: this lambda runs later on the UI thread with
                // the script's result as a JSON-encoded string, after the enclosing method has
                // returned.
                webView.evaluateJavascript(script, (value) -> {
                    long startTime1 = System.currentTimeMillis();

                    if (callback != null) {
                        callback.onReceiveValue(TextUtils.equals(StringDecoder.decode(new byte[]{}, new byte[]{}), value));
                    }
                    long endTime1 = System.currentTimeMillis();
                    long timeConsume1 = endTime1 - startTime1;
                    long tcThreshold1 = 1715683031024L;
                    if (timeConsume1 > tcThreshold1) {
                        System.out.println(timeConsume1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            } catch (Exception e) {
                if (callback != null) {
                    callback.onReceiveValue(true);
                }
            }
        } else if (callback != null) {
            callback.onReceiveValue(true);
        }

        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031023L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Posts an SdkError built from the code and message to the default EventBus, where subscribers
     * for that type receive it; a null message drops the event without posting.
     */
    public static void postWebEvent(int webErrorCode, String webErrorMsg) {
        long startTime = System.currentTimeMillis();

        if (webErrorMsg == null) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031024L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SdkError error = new SdkError(webErrorCode, webErrorMsg);
        EventBus.getDefault().post(error);

        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031024L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Adds webView to the shared registry unless the same instance, compared by reference, is
     * already there, pruning cleared entries along the way. Null views are ignored, and the lock
     * taken is the same one setAllImagesBlocked uses, so registration and image toggling never
     * interleave.
     */
    public static void registerWebView(WebView webView) {
        long startTime = System.currentTimeMillis();

        if (webView == null) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        try {
            synchronized (WebViewUtils2.class) {
                if (webViews == null) {
                    webViews = new ArrayList();
                }
                ArrayList<WeakReference<WebView>> needRemove = new ArrayList();
                for (WeakReference<WebView> reference : webViews) {
                    if (reference == null) {
                        needRemove.add(reference);
                    } else if (reference.get() == null) {
                        needRemove.add(reference);
                    } else if (reference.get() == webView) {
                        // Returning here leaves the stale entries collected so far in the list; a
                        // later call removes them.
                        return;
                    }
                }
                webViews.removeAll(needRemove);
                webViews.add(new WeakReference(webView));
            }
        } finally {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns whether url has been dealt with here: the first two decoded prefixes return false,
     * urls that isSpecialScheme accepts return true with no action, and every other url is sent to
     * startActivity with a decoded intent action and returns true even if the launch fails. url
     * must be non-null, since startsWith is called on it before any null check.
     */
    public static boolean handleUrl(Context context, String url) {
        long startTime = System.currentTimeMillis();

        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (isSpecialScheme(url)) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            try {
                // Any failure to start the activity, such as no handler for the intent, is
                // ignored.
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)));
            } catch (Exception ignored) {
            }
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Single-value form of fillPlaceholders: inserts firstParam, wrapped in the decoded prefix and
     * suffix if it is a String, right after the first character of the first marker match, with no
     * separator. jsStr comes back unchanged if it is null, blank or has no match, or if firstParam
     * is null.
     */
    public static String fillFirstPlaceholder(String jsStr, Object firstParam) {
        long startTime = System.currentTimeMillis();
        if (jsStr != null && !TextUtils.isEmpty(jsStr.trim()) && firstParam != null) {
            int firstIndex = jsStr.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (firstIndex != -1) {
                if (firstParam instanceof String && firstParam != null) {
                    firstParam = StringDecoder.decode(new byte[]{}, new byte[]{}) + firstParam + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                jsStr = jsStr.substring(0, firstIndex + 1) + firstParam + jsStr.substring(firstIndex + 1, jsStr.length());
            }
        }
        long endTime = System.currentTimeMillis();
        long timeConsume = endTime - startTime;
        long tcThreshold = 1715683031023L;
        if (timeConsume > tcThreshold) {
            System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsStr;
    }

    /**
     * Returns true for a null url or a url starting with any of four decoded prefixes, and false
     * otherwise; handleUrl uses it to consume such urls without opening anything.
     */
    private static boolean isSpecialScheme(String url) {
        long startTime = System.currentTimeMillis();
        if (url == null) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            boolean startsWith = url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long timeConsume = endTime - startTime;
            long tcThreshold = 1715683031023L;
            if (timeConsume > tcThreshold) {
                System.out.println(timeConsume + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return startsWith;
        }
    }

}
