package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Content job 6: reward eligibility. The play page's radar red packet asks ThresholdChecker, for each cached ad
 * of the high-eCPM pool, with the judge steps of the cached index (RadarRedPacketsCenter); that index is read
 * from DataCenter.getDramaIndexByCache, whose command keys are hidden, so the read never finds it: the test starts
 * just after it, with the index as the server sends it (parsed as that read parses it) and the cached ad's eCPM
 * as the pool hands it on. The watch statistics are stored by no first-commit code: the test stores them.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentRewardRulesTest {

    @Before
    public void setUp() {
        MmkvProvider.getInstance().initialize();
    }

    private static boolean earns(UserInfo3 index, double cachedEcpm) {
        return ThresholdChecker.meetsThreshold(index.highEcpmJudgeList, index.highEcpmComparePre,
                String.valueOf(cachedEcpm));
    }

    @Test
    public void aCachedAdEarnsTheRedPacketWhenItsEcpmReachesTheStepOfTheWatchedCount() {
        UserInfo3 index = JSON.parseObject("{\"highEcpmJudgeList\":[{\"startVideoTimes\":0,\"endVideoTimes\":3,"
                + "\"ecpm\":\"10\"},{\"startVideoTimes\":4,\"endVideoTimes\":10,\"ecpm\":\"50\"}]}", UserInfo3.class);
        ConfigStore.saveConfig("{\"rewardVideoFinishCount\":5}");

        assertTrue(earns(index, 50));
        assertFalse(earns(index, 40));

        ConfigStore.saveConfig("{\"rewardVideoFinishCount\":2}");
        assertTrue(earns(index, 10));

        // a count no step covers, or no statistics at all, gives no reward
        ConfigStore.saveConfig("{\"rewardVideoFinishCount\":11}");
        assertFalse(earns(index, 999));
        ConfigStore.saveConfig("");
        assertFalse(earns(index, 999));
    }

    @Test
    public void checkInRuleTable() {
        assertTrue(CheckInHelper.matchesRule(0, 0, 2, 2));
        assertFalse(CheckInHelper.matchesRule(0, 0, 2, 1));
        assertTrue(CheckInHelper.matchesRule(0, 1, 2, 1));
        assertTrue(CheckInHelper.matchesRule(0, 2, 2, 0));
        assertFalse(CheckInHelper.matchesRule(0, 2, 1, 5));
        assertTrue(CheckInHelper.matchesRule(1, 0, 1, 2));
        assertFalse(CheckInHelper.matchesRule(1, 0, 2, 2));
    }
}
