package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 9: the closed reward ad's data goes to the server as a signed request, and the reward is committed on its
 * answer only. The answer's state keys are hidden strings (code and error code both read key "", so no answer
 * passes the state check): the test starts at the request's own listeners.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardGrantTest {

    /** Submits a closed ad's data; gives the queued request and its listeners (a queued request is cancelled, its address being hidden). */
    private static Object[] submitClosedAd(List<Object[]> queued) {
        AdInfo2 ad = new AdInfo2();
        ad.setPrice(1.5);
        ad.setOrderId("o1");
        RewardAdManager.dispatchSubmitReward(RewardAdManager.getInstance(), ad);
        assertEquals(1, queued.size());
        return queued.remove(0);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void rewardIsCommittedOnTheServersAnswerOnly() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(null);
        // the debug build reads its stored code with a hidden default ("" here): store one as the debug panel would
        MediaStoreProperties.getInstance().putProperty("", "0");
        Field listener = BaseRequest.class.getDeclaredField("listener");
        listener.setAccessible(true);
        List<Object[]> queued = new ArrayList<>();
        SignedApiClient.getInstance().requestQueue.addRequestEventListener((request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request instanceof ServerJsonRequest) {
                try {
                    queued.add(new Object[]{request, listener.get(request), request.getErrorListener()});
                } catch (IllegalAccessException e) {
                    throw new AssertionError(e);
                }
                request.cancel();
            }
        });

        Object[] answered = submitClosedAd(queued);
        assertTrue(((Request<?>) answered[0]).getBody().length > 0);
        ((Response.Listener<String>) answered[1]).onResponse("{}");
        assertTrue(EventBus.getDefault().getStickyEvent(FlagHolder.class).enabled);

        Object[] failed = submitClosedAd(queued);
        ((Response.ErrorListener) failed[2]).onErrorResponse(new VolleyError("offline"));
        assertFalse(EventBus.getDefault().getStickyEvent(FlagHolder.class).enabled);
    }
}
