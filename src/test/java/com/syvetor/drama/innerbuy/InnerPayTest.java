package com.syvetor.drama.innerbuy;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.Callback;

/** Shop pay job: paying for a commodity with no purchase function at hand answers failure, never success. */
@RunWith(RobolectricTestRunner.class)
public class InnerPayTest {

    @Test
    public void payWithoutPurchaseFunctionFails() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        List<String> results = new ArrayList<>();
        InnerPay.Companion.getInstance().pay(activity, "c1", 1, new Callback<String>() {
            @Override
            public void onResult(String result) {
                results.add("paid");
            }
        }, new Callback<String>() {
            @Override
            public void onResult(String result) {
                results.add("failed");
            }
        });
        assertEquals(List.of("failed"), results);
    }
}
