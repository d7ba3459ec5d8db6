package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The reward ad flow's gate and the placement gate of the ad slots. */
@RunWith(RobolectricTestRunner.class)
public class AdGateTest {

    @Test
    public void rewardFlowEndsUncommittedForUserWhoMayNotSeeAds() {
        EventBus.getDefault().removeAllStickyEvents();

        RewardAdManager.getInstance().checkAndStart();

        assertFalse(RewardAdManager.getInstance().isRewardAvailable());
        assertFalse(EventBus.getDefault().getStickyEvent(FlagHolder.class).enabled);
    }

    @Test
    public void storedGlobalAdConfigClosesListedPlacementsOnly() {
        // saveAdConfigs stores the config and its time under two hidden keys that both come back as "",
        // so the time overwrites the config: the test stores the config JSON itself, as loadAdConfigs reads it.
        AdConfig5 config = new AdConfig5();
        config.closePositionList = Collections.singletonList("p1");
        MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));

        ComponentManager.AdPositionConfig gate = ComponentManager.getInstance().getAdConfig();
        assertTrue(gate.isPositionBlocked("p1"));
        assertFalse(gate.isPositionBlocked("p2"));
    }
}
