package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.google.protobuf.Message;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adsource.kuaishousource.bidding.pb.KuaiShouS2SBiddingBean;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Server-to-server bidding: a Kuaishou loader sends its SDK's bid token for its position to the bid server and takes
 * the price the answer brings (cents to eCPM), then loads the bid's ad; an answer without a bid fails the load.
 * (The bid server's address is a hidden string: the test's request queue answers with data it makes.)
 */
@RunWith(RobolectricTestRunner.class)
public class BidTokenExchangeTest {
    private final List<KuaiShouS2SBiddingBean.Req> sent = new ArrayList<>();
    private Message answer;
    private RequestQueue queue;
    private Object savedQueue;
    private AdConfig appConfig;
    private Activity activity;
    private final KuaishouAdLoader2 ks = new KuaishouAdLoader2();
    private final NetworkAdShowTest.Recorder heard = new NetworkAdShowTest.Recorder();

    private static Field sharedQueue() throws Exception {
        Field field = QueueProvider.class.getDeclaredField("sharedQueue");
        field.setAccessible(true);
        return field;
    }

    @Before
    public void setUp() throws Exception {
        appConfig = AppCore.getAppConfig();
        AppCore.setAppConfig(AdConfig.newBuilder().setKeyB("ks-app").build());
        AdSourceConfigCache.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ks.doLoad(activity, AppCore.getAppConfig());
        queue = new RequestQueue(new NoCache(), request -> {
            try {
                sent.add(KuaiShouS2SBiddingBean.Req.parseFrom(request.getBody()));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return new NetworkResponse(NetProtobuf.Response.newBuilder().setCode(0).setData(answer.toByteString()).build().toByteArray());
        }, 1, new ExecutorDelivery(new Handler(Looper.getMainLooper())));
        queue.start();
        savedQueue = sharedQueue().get(null);
        sharedQueue().set(null, queue);
    }

    @After
    public void tearDown() throws Exception {
        sharedQueue().set(null, savedQueue);
        queue.stop();
        AppCore.setAppConfig(appConfig);
    }

    private RewardVideoAd3 bidWith(KuaiShouS2SBiddingBean.KsOriginResponse origin) throws Exception {
        answer = KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(origin).build();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        RewardVideoAd3 loader = new RewardVideoAd3(activity, ks, item, heard, new AdState(), "9001");
        loader.startBidding();
        for (int i = 0; i < 500 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.size());
        assertEquals(9001L, sent.get(0).getAdImpInfo(0).getPosId());
        assertFalse(sent.get(0).getSdkToken().isEmpty());
        return loader;
    }

    @Test
    public void theBidPriceComesBackAndTheBidAdLoads() throws Exception {
        RewardVideoAd3 loader = bidWith(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(1)
                .addAdBids(KuaiShouS2SBiddingBean.AdBids.newBuilder().setEcpm(1250).setBidEcpm(1250)).build());
        assertEquals(12.5, loader.getEcpm(), 0.0);
        assertFalse(loader.bidResponse.isEmpty());

        loader.startLoad();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.loaded);
    }

    @Test
    public void anAnswerWithoutABidFailsTheLoadWithTheNetworksCode() throws Exception {
        RewardVideoAd3 loader = bidWith(KuaiShouS2SBiddingBean.KsOriginResponse.newBuilder().setResult(40003).build());
        assertTrue(loader.isFailed());
        assertTrue(loader.getFailReason(), loader.getFailReason().startsWith("40003"));
    }
}
