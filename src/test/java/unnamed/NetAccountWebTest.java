package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebResourceResponse;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.UMShareAPI;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;

/** Jobs of the network, account/pay and web-bridge parts, from their handlers with data made here. */
@RunWith(RobolectricTestRunner.class)
public class NetAccountWebTest {

    @After
    public void resetStandIns() {
        UMShareAPI.profile = new java.util.HashMap<>();
        UMShareAPI.failure = null;
    }

    private static byte[] gzip(String text) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(out)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    // Network: a server answer (gzip body) is parsed, and an answer whose code is not the expected one
    // reaches the error listener as a server error with that code.
    @Test
    public void jsonRequestParsesGzipBodyAndReportsServerErrorCode() throws Exception {
        AtomicReference<JSONObject> ok = new AtomicReference<>();
        AtomicReference<VolleyError> failed = new AtomicReference<>();
        JsonRequest request = new JsonRequest(Request.Method.POST, "http://localhost/", new JSONObject(), "{}",
                ok::set, failed::set);

        Response<JSONObject> parsed = request.parseNetworkResponse(new NetworkResponse(gzip("{\"\":7}")));
        assertTrue(parsed.isSuccess());
        assertEquals(7, parsed.result.optInt(""));

        request.deliverResponse(parsed.result);
        assertNull(ok.get());
        assertTrue(failed.get() instanceof YGServerError);
        assertEquals(7, ((YGServerError) failed.get()).getErrorCode());
    }

    // Network: an unreadable body is a parse error, not a crash.
    @Test
    public void jsonRequestBadBodyIsParseError() {
        JsonRequest request = new JsonRequest(Request.Method.POST, "http://localhost/", new JSONObject(), "{}",
                r -> { }, e -> { });
        Response<JSONObject> parsed = request.parseNetworkResponse(new NetworkResponse("not json".getBytes()));
        assertFalse(parsed.isSuccess());
        assertTrue(parsed.error instanceof com.android.volley.ParseError);
    }

    // Account: WeChat login through the Umeng share sign-in hands the platform profile on as a login result;
    // a failed sign-in reaches onError.
    @Test
    public void weixinLoginHandsProfileOnOrFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UMShareAPI.profile = Collections.singletonMap("", "wx-open-id");
        AtomicReference<LoginResult> result = new AtomicReference<>();
        AtomicReference<String> error = new AtomicReference<>();
        ResultListener listener = new ResultListener() {
            @Override
            public void onSuccess(LoginResult r) {
                result.set(r);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String e) {
                error.set(e);
            }
        };
        WeixinAuthHelper.getWeixinInfo(activity, listener);
        assertEquals("wx-open-id", result.get().firstInfo);
        assertNull(error.get());

        result.set(null);
        UMShareAPI.failure = new IllegalStateException("denied");
        WeixinAuthHelper.getWeixinInfo(activity, listener);
        assertNull(result.get());
        assertTrue(error.get().contains("denied"));
    }

    // Pay: WeChat's pay answer maps to paid / cancelled / failed. (startPay itself is not run: the served
    // WeChat SDK's classes fail bytecode verification under Robolectric.)
    @Test
    public void wechatPayResultsMapToStatus() {
        PayResp paid = new PayResp();
        paid.errCode = BaseResp.ErrCode.ERR_OK;
        assertEquals(0, (int) WeChatPayHelper.parsePayResponse(paid).first);
        PayResp cancelled = new PayResp();
        cancelled.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        assertEquals(1, (int) WeChatPayHelper.parsePayResponse(cancelled).first);
        PayResp failed = new PayResp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        assertEquals(3, (int) WeChatPayHelper.parsePayResponse(failed).first);
    }

    // Web: the resource interceptor and the web-view client hand requests to the configured cache handler,
    // and answer nothing without one.
    @Test
    public void webResourcesGoToConfiguredHandler() {
        WebResourceResponse cached = new WebResourceResponse("text/html", "utf-8",
                new ByteArrayInputStream("<p/>".getBytes()));
        WebResourceHandler handler = new WebResourceHandlerFake(cached);

        WebResourceInterceptor interceptor = new WebResourceInterceptor();
        assertNull(interceptor.interceptRequest("http://localhost/a.js"));
        interceptor.setConfig(new WebConfig.Builder().setResourceHandler(handler));
        assertSame(cached, interceptor.interceptRequest("http://localhost/a.js"));

        WebViewClientProxy proxy = new WebViewClientProxy();
        proxy.setDelegate(new WebResourceSetup.Config().setWebResourceHandler(handler));
        assertSame(cached, proxy.interceptRequest("http://localhost/a.js"));
    }

    // Web: a launch string goes down the handler chain until one takes it.
    @Test
    public void launchChainPassesOnWhatItCannotHandle() {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<String> taken = new AtomicReference<>();
        JsonResultChecker first = new JsonResultChecker();
        first.setNext(new AbstractChainHandler() {
            @Override
            public boolean canHandle2(Context c, String s) {
                taken.set(s);
                return true;
            }
        });
        assertTrue(first.canHandle(context, "not a launch json"));
        assertEquals("not a launch json", taken.get());
    }

    private static final class WebResourceHandlerFake implements WebResourceHandler {
        private final WebResourceResponse response;

        WebResourceHandlerFake(WebResourceResponse response) {
            this.response = response;
        }

        @Override public void reportEvent(String url, java.util.Map<String, String> p, String c) { }
        @Override public java.io.InputStream openStream(String url) { return null; }
        @Override public void onPageStarted(android.webkit.WebView v, String url) { }
        @Override public void onPageFinished(android.webkit.WebView v, String url, java.util.Map<String, String> h) { }
        @Override public WebResourceResponse interceptRequest(String url) { return response; }
        @Override public WebResourceResponse interceptWebRequest(android.webkit.WebResourceRequest r) { return response; }
        @Override public void setCacheEnabled(boolean enabled) { }
        @Override public java.io.File getBaseDir() { return null; }
        @Override public void preload() { }
        @Override public void onEvent(String id, String tag) { }
        @Override public void clear() { }
    }
}
