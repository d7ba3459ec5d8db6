package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The price a bidding winner reports when the chain shows it (AdLoadHelper, as ShowCascade/FallbackAdLoader call it):
 * just above the rival (rival + bid ratio, 1 by default), never above its own eCPM less 1-5 cents; the loser side
 * reports the winner's eCPM plus the floor (1 by default), cut to whole units, in cents.
 */
@RunWith(RobolectricTestRunner.class)
public class ChainBidPriceTest {

    static class Bidder extends BiddingAdLoader2 {
        boolean upperReady;
        boolean lowerReady;

        Bidder(double ecpm) {
            super(RuntimeEnvironment.getApplication(), new AdProviderBase() {
                @Override
                public void doLoad(Context context, AdConfig config) {
                }

                @Override
                public String getProviderName() {
                    return "test";
                }
            }, new PositionConfigBean.PositionConfigItem(), null, new AdState(), "slot");
            setEcpm(ecpm);
        }

        @Override
        public void onUpperBidReady() {
            upperReady = true;
        }

        @Override
        public void onLowerBidReady() {
            lowerReady = true;
        }

        @Override
        public void onLoadReady() {
        }
    }

    @Test
    public void winnerPaysJustAboveTheRivalButBelowItsOwnBid() {
        Bidder winner = new Bidder(10.0);
        AdLoader rival = new Bidder(3.0);
        AdLoadHelper.loadWithFallback(winner, null, rival);
        assertSame(rival, winner.upperLoader);
        assertTrue(winner.upperReady);
        assertEquals(400, winner.upperPrice);

        Bidder close = new Bidder(10.0);
        AdLoadHelper.loadWithFallback(close, null, new Bidder(12.0));
        assertTrue("upper price " + close.upperPrice, close.upperPrice >= 994 && close.upperPrice <= 999);
    }

    @Test
    public void loserReportsTheWinnersPriceWithTheFloor() {
        Bidder loser = new Bidder(5.0);
        AdLoadHelper.loadWithBackup(loser, new Bidder(7.8));
        assertTrue(loser.lowerReady);
        assertEquals(800, loser.lowerPrice);
    }
}
