package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import unnamed.HeldRequests;
import unnamed.AdConfig;
import unnamed.AdSourceConfigCache;
import unnamed.AppCore;
import unnamed.Callback;
import unnamed.JsonRequestBuilder;

/**
 * Shop pay job: a purchase goes to the in-app purchase service the start registers (InnerBuyService), which asks the
 * server for an order and pays it with WeChat Pay. The order's address is a hidden string: its request waits in the
 * queue and is answered here. WeChat Pay answers unpaid, so the shop hears failure, never success.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerPayTest {

    private HeldRequests held;
    private List<Request<?>> orders;

    /** The order requests wait in the shared queue (their address is a hidden string) and are answered here. */
    @Before
    public void holdOrders() throws Exception {
        AppCore.setAppConfig(AdConfig.newBuilder().build());
        AdSourceConfigCache.init(RuntimeEnvironment.getApplication()); // as the SDK start's PluginLoader does
        held = new HeldRequests();
        orders = held.queued;
    }

    @After
    public void dropConfig() throws Exception {
        held.close();
        AdSourceConfigCache.reset();
        AppCore.setAppConfig(null);
    }

    private void answerOrder(Object value) throws Exception {
        answer(new JSONObject().put("", value));
    }

    private void answer(JSONObject data) throws Exception {
        ((JsonRequestBuilder.JsonRequest) orders.get(orders.size() - 1))
                .deliverResponse(new JSONObject().put("", data).toString());
        ShadowLooper.idleMainLooper();
    }

    private static Callback<String> record(List<String> results, String what) {
        return new Callback<String>() {
            @Override
            public void onResult(String result) {
                results.add(what);
            }
        };
    }

    @Test
    public void orderPaidWithWeChatAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> results = new ArrayList<>();
        InnerPay.Companion.getInstance().pay(activity, "c1", 1, record(results, "paid"), record(results, "failed"));
        assertEquals(List.of(), results);

        // the order: its id, coded WeChat pay parameters and expiry, all under the hidden key ("")
        answerOrder(Base64.encodeToString("{\"appid\":\"wx1\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        assertEquals(List.of("failed"), results);
    }

    // Alipay: the order's pay info goes to the Alipay service the start registers (AlipayManager), off the main
    // thread; its check for the Alipay SDK reads a hidden class name, so it answers unpaid and the shop hears failure.
    @Test
    public void orderPaidWithAlipayAnswersUnpaid() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> results = new java.util.concurrent.CopyOnWriteArrayList<>();
        InnerPay.Companion.getInstance().pay(activity, "c1", 2, record(results, "paid"), record(results, "failed"));
        answerOrder("order-info");
        for (int i = 0; i < 200 && results.isEmpty(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(List.of("failed"), results);
    }

    // The purchase expiry an order brings is cached: later checks get it at once, without asking the server.
    @Test
    public void orderExpiryIsCachedForLaterChecks() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> results = new ArrayList<>();
        InnerPay.Companion.getInstance().pay(activity, "c1", 1, record(results, "paid"), record(results, "failed"));
        answerOrder(1234L); // an expiry, and pay parameters that do not decode: unpaid
        assertEquals(List.of("failed"), results);

        AtomicReference<FunctionInnerBuy.InnerBuyResult> cached = new AtomicReference<>();
        AppCore.getInnerBuy().loadBuyInfo(cached::set);
        assertEquals(1234L, cached.get().getExpireTime());
        assertEquals(1, orders.size());
    }

    // The goods list the server sends reaches the caller of the registered in-app purchase service.
    @Test
    public void productListReachesCaller() throws Exception {
        AtomicReference<Object> got = new AtomicReference<>();
        AppCore.getInnerBuy().queryProducts(got::set, got::set);
        answerOrder(new JSONArray().put(new JSONObject().put("id", "c1")));
        assertEquals("c1", ((JSONArray) got.get()).getJSONObject(0).getString("id"));
    }

    // An order's status: each query asks the server once and hands on the status it reports, unpaid or paid alike;
    // the service itself never marks an order paid.
    @Test
    public void orderStatusAnswersWhatServerReports() throws Exception {
        List<Integer> statuses = new ArrayList<>();
        FunctionInnerBuy innerBuy = AppCore.getInnerBuy();
        innerBuy.queryOrderStatus("o1", s -> statuses.add(s.getStatus()), e -> statuses.add(-1));
        answer(new JSONObject().put("orderId", "o1").put("status", 0));
        innerBuy.queryOrderStatus("o1", s -> statuses.add(s.getStatus()), e -> statuses.add(-1));
        answer(new JSONObject().put("orderId", "o1").put("status", 1));
        assertEquals(List.of(0, 1), statuses);
        assertEquals(2, orders.size());
    }
}
