package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.android.volley.ExecutorDelivery;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.google.protobuf.Message;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adsource.csjsource.bidding.pb.CSJS2SBiddingBean;
import com.talratra.guang.adsource.gdtsource.bidding.pb.GDTS2SBiddingBean;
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
 * Server-to-server bidding (the bid servers' addresses are hidden strings: the test's request queue answers with data
 * it makes). Kuaishou: a loader sends its SDK's bid token for its position and takes the answer's price (cents to
 * eCPM), then loads the bid's ad; an answer without a bid fails the load. GDT: a loader of a type-5 config row sends
 * the SDK's buyer id and takes the first seat's bid price; no buyer id or no bid fails the load. CSJ: a loader sends
 * its SDK's bid token; its answer's success code is hidden, so the answer is taken as the lost bid.
 */
@RunWith(RobolectricTestRunner.class)
public class BidTokenExchangeTest {
    private final List<byte[]> sent = new ArrayList<>();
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
            sent.add(request.getBody());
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
        GDTAdSdk.buyerId = "gdt-buyer-id";
    }

    /** Starts the loader's bidding with {@code answer} ready; the requests it sent. */
    private int bid(AdLoader loader, Message answer) throws Exception {
        this.answer = answer;
        loader.startBidding();
        for (int i = 0; i < 100 && sent.isEmpty(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        return sent.size();
    }

    private static PositionConfigBean.PositionConfigItem row(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("9001");
        item.setAdPositionID("9001");
        item.setAdType(adType);
        return item;
    }

    private RewardVideoAd3 bidWith(KuaiShouS2SBiddingBean.KsOriginResponse origin) throws Exception {
        RewardVideoAd3 loader = new RewardVideoAd3(activity, ks, row(0), heard, new AdState(), "9001");
        assertEquals(1, bid(loader, KuaiShouS2SBiddingBean.Resp.newBuilder().setKsOriginResponse(origin).build()));
        KuaiShouS2SBiddingBean.Req req = KuaiShouS2SBiddingBean.Req.parseFrom(sent.get(0));
        assertEquals(9001L, req.getAdImpInfo(0).getPosId());
        assertFalse(req.getSdkToken().isEmpty());
        return loader;
    }

    /** A GDT reward video loader as its factory makes it, from a config row of the given ad type. */
    /** A GDT reward loader as the factory builds it for a type-6 row; [loadMode] is set here, as nothing in the first
     *  commit sets it (its source belongs to a base the first commit lacks). */
    private RewardVideoAdapter4 gdt(int loadMode) {
        RewardVideoAdapter4 loader = new RewardVideoAdapter4(activity, new TencentAdLoader(), row(6), heard, new AdState(), "9001");
        loader.loadMode = loadMode;
        return loader;
    }

    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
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

    @Test
    public void gdtInBidModeTakesTheBidPriceAndLoadsAtIt() throws Exception {
        RewardVideoAdapter4 loader = gdt(5);
        assertEquals(1, bid(loader, GDTS2SBiddingBean.Resp.newBuilder().setToken("gdt-token")
                .addSeatbid(GDTS2SBiddingBean.SeatBid.newBuilder().addBid(GDTS2SBiddingBean.Bid.newBuilder().setPrice(1250)))
                .build()));
        GDTS2SBiddingBean.Req req = GDTS2SBiddingBean.Req.parseFrom(sent.get(0));
        assertEquals(base64("gdt-buyer-id"), req.getExt().getBuyerId());
        assertEquals(base64("9001"), req.getImp(0).getTagid());
        assertEquals("gdt-token", loader.adUnitId);
        assertEquals(12.5, loader.getEcpm(), 0.0);

        loader.startLoad(); // the ad loads at the bid price, not at the SDK's own
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.loaded);
        assertEquals(12.5, loader.getEcpm(), 0.0);
    }

    @Test
    public void gdtOutOfBidModeDoesNotBid() throws Exception {
        RewardVideoAdapter4 loader = gdt(0);
        assertEquals(0, bid(loader, null));
        assertEquals(1, heard.loaded); // loaded at once
    }

    @Test
    public void gdtBidFailsWithoutBuyerIdOrBid() throws Exception {
        GDTAdSdk.buyerId = "";
        RewardVideoAdapter4 noBuyer = gdt(5);
        assertEquals(0, bid(noBuyer, null));
        assertNotNull(noBuyer.getFailReason());

        GDTAdSdk.buyerId = "gdt-buyer-id";
        RewardVideoAdapter4 noBid = gdt(5);
        assertEquals(1, bid(noBid, GDTS2SBiddingBean.Resp.newBuilder().setNbr("3").build()));
        assertTrue(noBid.getFailReason(), noBid.getFailReason().startsWith("3"));
        assertEquals(0, heard.loaded); // neither loads
    }

    @Test
    public void csjSendsItsBidTokenAndTakesTheAnswerAsALostBid() throws Exception {
        RewardVideoAdapter2 loader = new RewardVideoAdapter2(activity, new PangleAdapter(), row(0), heard, new AdState(), "9001");
        assertEquals(1, bid(loader, CSJS2SBiddingBean.Resp.newBuilder().setStatusCode(20001).setDesc("no ad").build()));
        assertEquals(base64(loader.getBidToken()), CSJS2SBiddingBean.Req.parseFrom(sent.get(0)).getToken());
        assertFalse(loader.isBidWaiting());
        assertFalse(loader.isBidding());
    }
}
