package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.android.volley.Request;
import com.norvebex.zjdq.wxapi.WXPayEntryActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;
import com.talratra.guang.pack.activity.WXEntryActivity;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/** Account state (privacy consent and revoke, the server's unusable notice) and the WeChat login hand-off. */
@RunWith(RobolectricTestRunner.class)
public class AccountStateTest {

    @Before
    @After
    public void forgetState() throws Exception {
        for (Class<?> c : new Class<?>[]{AppState.class, AuthStateManager.class, SessionManager2.class}) {
            Field f = c.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        }
        AppCore.setAppConfig(null);
        Field instances = ModuleManager.class.getDeclaredField("INSTANCES");
        instances.setAccessible(true);
        ((java.util.Map<?, ?>) instances.get(null)).remove(ApiSource.class.getCanonicalName());
        ((java.util.Map<?, ?>) instances.get(null)).remove(SdkHost.class.getCanonicalName());
    }

    private static StatusListener2 recorder(List<Boolean> told) {
        return new StatusListener2() {
            @Override
            public void onStatusChanged(boolean blocked) {
                told.add(blocked);
            }

            @Override
            public void onRefresh() {
            }
        };
    }

    // Account state: the server's "unusable" answer blocks every later caller at once and shows the notice.
    // (A caller that asks before the answer would wait for it, but the network check reads a hidden
    // service name, so it never sees a network here.)
    @Test
    public void serverUnusableNoticeBlocksLaterCallers() {
        AppCore.setAppConfig(AdConfig.newBuilder().build());
        AuthStateManager auth = AuthStateManager.getInstance();
        ContentConfigData answer = new ContentConfigData();
        answer.responseCode = 200;
        answer.visible = true;
        auth.onResponse(answer);
        assertTrue(auth.isBlocked());

        List<Boolean> later = new ArrayList<>();
        auth.request(recorder(later));
        assertEquals(List.of(true), later);
        assertTrue(auth.isNoticeShown());
    }

    // Account state: a deregistered account (the server's answer) blocks callers and opens the logout tip.
    @Test
    public void deregisteredAccountIsBlockedWithTheLogoutTip() {
        AppCore.setAppConfig(AdConfig.newBuilder().build());
        AuthStateManager auth = AuthStateManager.getInstance();
        ContentConfigData answer = new ContentConfigData();
        answer.responseCode = 200;
        answer.pinned = true;
        auth.onResponse(answer);

        List<Boolean> told = new ArrayList<>();
        auth.request(recorder(told));
        assertEquals(List.of(true), told);
        assertEquals(LogoutTipActivity.class.getName(),
                shadowOf(AppCore.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    // Account state: a failed answer changes nothing; callers go on, with or without the SDK's config.
    @Test
    public void failedAnswerOrNoConfigLetsCallersGoOn() {
        List<Boolean> told = new ArrayList<>();
        AuthStateManager.getInstance().request(recorder(told));
        assertEquals(List.of(false), told);

        AppCore.setAppConfig(AdConfig.newBuilder().build());
        AuthStateManager.getInstance().onResponse(null);
        AuthStateManager.getInstance().request(recorder(told));
        assertEquals(List.of(false, false), told);
        assertFalse(AuthStateManager.getInstance().isBlocked());
    }

    // Privacy: once revoked, nothing is allowed and the consent check completes at once without a dialog.
    @Test
    public void revokedConsentAllowsNothingAndCompletesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppState state = AppState.getInstance();
        AdConfig6 profile = new AdConfig6();
        profile.enabled = true;
        assertTrue(state.isAllowed(profile));

        AppState.revokeOn(state);
        assertTrue(state.getRevoked());
        assertFalse(state.isAllowed(profile));
        assertEquals(1, policyCheckCompletions(activity));
    }

    // Privacy: before the SDK's config is set, the consent check goes on to the account profile (one that
    // does not allow it: consent is revoked and the check completes).
    @Test
    public void consentCheckWithoutConfigGoesOnToTheProfile() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ContentConfigData profile = new ContentConfigData();
        profile.statusCode = 200;
        SessionManager2.applyProfileFor(SessionManager2.getInstance(), profile, null);
        assertEquals(1, policyCheckCompletions(activity));
        assertTrue(AppState.getInstance().getRevoked());
    }

    // Privacy: the policy applies in mode none (the account profile decides) and without a config; in
    // other modes everything is allowed.
    @Test
    public void policyModeDecidesWhetherTheProfileCounts() {
        AppState state = AppState.getInstance();
        AdConfig6 off = new AdConfig6();
        assertTrue(state.shouldShowPolicy());

        AppCore.setAppConfig(AdConfig.newBuilder().setSourceType(AdConfig.MODE_NONE).build());
        assertTrue(state.shouldShowPolicy());
        assertFalse(state.isAllowed(off));
        off.overrideEnabled = true;
        assertTrue(state.isAllowed(off));

        AppCore.setAppConfig(AdConfig.newBuilder().build());
        assertFalse(state.shouldShowPolicy());
        off.overrideEnabled = false;
        assertTrue(state.isAllowed(off));
    }

    // WeChat login: a failed or missing result reaches the registered listener as an error result
    // (version -1), and the answer WeChat brings to its callback page is handed on to it.
    @Test
    public void wechatLoginResultGoesToTheListener() {
        AdBridgeListener manager = ModuleManager.get(AdBridgeListener.class);
        AtomicReference<Snapshot> result = new AtomicReference<>();
        AtomicReference<BaseResp> resp = new AtomicReference<>();
        manager.onAdShown(new WxLoginListener() {
            @Override
            public void onResp(BaseResp r) {
                resp.set(r);
            }

            @Override
            public void onAuthResult(Snapshot r) {
                result.set(r);
            }

            @Override
            public void onUserInfo(UserInfo user) {
            }
        });
        manager.onRewardResult(2, null);
        assertEquals(-1, result.get().getVersion());

        PayResp answer = new PayResp();
        WXEntryActivity.tempFrom = 2; // a sign-in request, as the bridge marks it when it sends one
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(answer);
        assertSame(answer, resp.get());
    }

    // The registry the WeChat bridge hands sign-in results through passes user info on to its delegate as well.
    @Test
    public void userInfoGoesToTheDelegate() {
        AtomicReference<UserInfo> got = new AtomicReference<>();
        ForwardingListener registry = new ForwardingListener();
        registry.setDelegate(new WxLoginListener() {
            @Override
            public void onResp(BaseResp r) {
            }

            @Override
            public void onAuthResult(Snapshot r) {
            }

            @Override
            public void onUserInfo(UserInfo user) {
                got.set(user);
            }
        });
        UserInfo user = new UserInfo();
        registry.onUserInfo(user);
        assertSame(user, got.get());
    }

    // Endpoint client: the privacy-config answer's result object goes to the caller; an answer without one
    // is an error. (The address is a hidden string: the queued request's handler is fed here.)
    @Test
    public void configFetchHandsResultOnOrFails() throws Exception {
        NetworkClientChainTest.registerHostOptions();
        AppCore.setAppConfig(AdConfig.newBuilder().build());
        RequestQueue queue = VolleyQueues.getContextQueue(AppCore.getApplication());
        AtomicReference<Request<?>> queued = new AtomicReference<>();
        RequestQueue.RequestEventListener grab = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                queued.set(request);
            }
        };
        queue.addRequestEventListener(grab);
        try {
            AtomicReference<JSONObject> result = new AtomicReference<>();
            AtomicReference<VolleyError> error = new AtomicReference<>();
            ApiService.getService().fetchConfig("v1", result::set, error::set);
            ((BaseRequest<String>) queued.get()).deliverResponse("{\"\":{\"version\":\"v2\"}}");
            assertEquals("v2", result.get().optString("version"));

            ApiService.getService().fetchConfig("v1", result::set, error::set);
            ((BaseRequest<String>) queued.get()).deliverResponse("{}");
            assertTrue(error.get() != null);
        } finally {
            queue.removeRequestEventListener(grab);
        }
    }

    /** Runs the policy check on the activity; gives how many times it completed. */
    private static int policyCheckCompletions(Activity activity) {
        AtomicInteger completed = new AtomicInteger();
        AppState.getInstance().ensurePolicyAgreed(activity, new LoadStateListener() {
            @Override
            public void onComplete() {
                completed.incrementAndGet();
            }

            @Override
            public void onError(int code) {
            }
        });
        return completed.get();
    }
}
