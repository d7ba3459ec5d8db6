package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import unnamed.AdConfig;
import unnamed.AdSourceConfigCache;
import unnamed.AppCore;
import unnamed.Callback;
import unnamed.JsonRequestBuilder;
import unnamed.QueueProvider;

/**
 * Shop pay job: a purchase goes to the in-app purchase service the start registers (InnerBuyService), which asks the
 * server for an order and pays it with WeChat Pay. The order's address is a hidden string: its request waits in the
 * queue and is answered here. WeChat Pay answers unpaid, so the shop hears failure, never success.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerPayTest {

    @After
    public void dropConfig() {
        AdSourceConfigCache.reset();
        AppCore.setAppConfig(null);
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
        AppCore.setAppConfig(AdConfig.newBuilder().build());
        AdSourceConfigCache.init(RuntimeEnvironment.getApplication()); // as the SDK start's PluginLoader does
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        RequestQueue waiting = new RequestQueue(new NoCache(), request -> {
            throw new AssertionError("no server here");
        });
        AtomicReference<Request<?>> order = new AtomicReference<>();
        waiting.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED) {
                order.set(request);
            }
        });
        Field shared = QueueProvider.class.getDeclaredField("sharedQueue");
        shared.setAccessible(true);
        Object before = shared.get(null);
        shared.set(null, waiting);
        try {
            List<String> results = new ArrayList<>();
            InnerPay.Companion.getInstance().pay(activity, "c1", 1, record(results, "paid"), record(results, "failed"));
            assertEquals(List.of(), results);

            // the order: its id, coded WeChat pay parameters and expiry, all under the hidden key ("")
            String payParams = Base64.encodeToString("{\"appid\":\"wx1\"}".getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
            ((JsonRequestBuilder.JsonRequest) order.get())
                    .deliverResponse(new JSONObject().put("", new JSONObject().put("", payParams)).toString());
            ShadowLooper.idleMainLooper();
            assertEquals(List.of("failed"), results);
        } finally {
            shared.set(null, before);
        }
    }
}
