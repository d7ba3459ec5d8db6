package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.AssetManager;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.net.CommonServerError;
import com.talratra.guang.adcore.core.launch.HandleDoLaunchContent;
import com.talratra.guang.base.net.YGServerError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.umeng.socialize.UMShareAPI;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import wendu.dsbridge.DWebView;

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

    // Account: WeChat login, as the home screen asks the user service for it: without the WeChat app it fails at
    // once; with it, the Umeng share sign-in's platform profile is handed on as a login result, or its failure.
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
        ComponentManager.UserInfoService users = ComponentManager.getInstance().getUserInfoService();
        users.login(activity, listener);
        assertNull(result.get());
        assertTrue(error.get() != null);

        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.applicationInfo = new ApplicationInfo();
        wechat.applicationInfo.packageName = wechat.packageName;
        shadowOf(activity.getPackageManager()).installPackage(wechat);
        error.set(null);
        users.login(activity, listener);
        assertEquals("wx-open-id", result.get().firstInfo);
        assertNull(error.get());

        result.set(null);
        UMShareAPI.failure = new IllegalStateException("denied");
        users.login(activity, listener);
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

    // Network: the cached-request builder's method is the HTTP method of the request it makes.
    @Test
    public void cachedRequestSendsTheMethodItWasGiven() {
        Request<?> request = new CachedJsonRequest.CachedJsonRequestBuilder(RuntimeEnvironment.getApplication())
                .setTag("http://localhost/").setMethod(Request.Method.GET).build().createRequest("{}", new JSONObject());
        assertEquals(Request.Method.GET, request.getMethod());
    }

    // Web: in whitelist mode an address is served the asset its path ends with, the longest such (a sub-folder's
    // file, not the root file of that name), and only a whole file name.
    @Test
    public void whitelistedAddressIsServedTheAssetAtItsPath() throws Exception {
        java.io.File apk = java.io.File.createTempFile("assets", ".zip");
        apk.deleteOnExit();
        try (ZipOutputStream zip = new ZipOutputStream(new java.io.FileOutputStream(apk))) {
            for (String name : new String[]{"a.js", "sub/a.js"}) {
                zip.putNextEntry(new ZipEntry("assets/web/" + name));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
            }
        }
        AssetManager assets = new AssetManager();
        assets.addAssetPath(apk.getPath());
        Context context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                return assets;
            }
        };
        AssetLoader loader = AssetLoader.scanAssetsOf(
                new AssetLoader().init(context).setPrefix("web").setWhitelistEnabled(true), "web");
        try (java.io.InputStream in = loader.openUrl("http://localhost/h5/sub/a.js")) {
            assertEquals("sub/a.js", okio.Okio.buffer(okio.Okio.source(in)).readUtf8());
        }
        assertNull(loader.openUrl("http://localhost/sub/xa.js"));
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

    // Web cache: a page resource held in OkHttp's cache files (named by OkHttp's cache key: headers .0, body .1) is
    // read back, unpacked when its headers say gzip; an address not cached gives nothing.
    @Test
    public void cachedWebResourceIsReadFromOkHttpCacheFiles() throws Exception {
        java.io.File dir = java.nio.file.Files.createTempDirectory("webcache").toFile();
        String url = "http://localhost/a.js";
        String key = okhttp3.Cache.key(okhttp3.HttpUrl.get(url));
        java.nio.file.Files.write(new java.io.File(dir, key + ".0").toPath(),
                (url + "\nGET\n0\nHTTP/1.1 200 OK\n1\nContent-Encoding: gzip\n").getBytes(StandardCharsets.UTF_8));
        java.nio.file.Files.write(new java.io.File(dir, key + ".1").toPath(), gzip("var a;"));

        try (java.io.InputStream in = CacheReader.openCachedBody(dir, url)) {
            assertEquals("var a;", okio.Okio.buffer(okio.Okio.source(in)).readUtf8());
        }
        assertNull(CacheReader.openCachedBody(dir, "http://localhost/b.js"));
    }

    // Web: a server-sent launch goes through the ad core's launch entry (its handler chain): a content launch is
    // taken, anything else is not. (Its type and its data are read under one hidden key, so no content page opens.)
    @Test
    public void launchEntryTakesContentLaunchesOnly() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(HandleDoLaunchContent.launch(context, "{\"\":\"\"}"));
        assertFalse(HandleDoLaunchContent.launch(context, "not a launch json"));
        assertFalse(HandleDoLaunchContent.launch(context, "{\"\":\"web\"}"));
    }

    // OkHttp outside Volley: the JSON is posted and the server's answer parsed; an error code in it reaches the
    // error callback as a server error. (The address is a hidden string: the client's answer is made here.)
    @Test
    public void okHttpPostHandsServerErrorOn() throws Exception {
        AtomicReference<String> posted = new AtomicReference<>();
        OkHttpClient answering = new OkHttpClient.Builder().addInterceptor(chain -> {
            okio.Buffer body = new okio.Buffer();
            chain.request().body().writeTo(body);
            posted.set(body.readUtf8());
            return new okhttp3.Response.Builder().request(chain.request()).protocol(okhttp3.Protocol.HTTP_1_1)
                    .code(200).message("OK")
                    .body(ResponseBody.create(MediaType.get("application/json"), "{\"\":{\"\":7}}")).build();
        }).build();
        Field client = JsonHttpClient.class.getDeclaredField("httpClient");
        client.setAccessible(true);
        Object before = client.get(null);
        client.set(null, answering);
        try {
            AtomicReference<VolleyError> error = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            JsonHttpClient.postEncryptedJson("http://localhost/", new JSONObject().put("dramaId", "d1"),
                    r -> done.countDown(), e -> { error.set(e); done.countDown(); });
            assertTrue(done.await(10, TimeUnit.SECONDS));
            assertEquals("d1", new JSONObject(posted.get()).getString("dramaId"));
            assertEquals(7, ((CommonServerError) error.get()).getErrorCode());
        } finally {
            client.set(null, before);
        }
    }

    // Web: a web view set up with storage still opens local files, but a file-scheme page's script reads no other
    // file and no other origin; both set-ups keep a secure page's plain-HTTP scripts out (passive content as a
    // browser allows it).
    @Test
    public void webViewSetupsKeepFilePagesInAndMixedScriptsOut() {
        Context context = RuntimeEnvironment.getApplication();
        DWebView storage = new DWebView(context);
        WebViewUtils.setupWebViewWithStorage(context, storage, false);
        WebSettings settings = storage.getSettings();
        assertTrue(settings.getAllowFileAccess());
        assertFalse(settings.getAllowFileAccessFromFileURLs());
        assertFalse(settings.getAllowUniversalAccessFromFileURLs());
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, settings.getMixedContentMode());

        DWebView plain = new DWebView(context);
        WebViewUtils.setupWebView(plain, false, null);
        assertEquals(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE, plain.getSettings().getMixedContentMode());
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
