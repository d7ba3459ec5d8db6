package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * Job 7: request/show caps. The policy strings the limiters compare with are hidden strings;
 * here they hold what StringDecoder gives back for them ("").
 */
@RunWith(RobolectricTestRunner.class)
public class AdShowCapTest {

    @Test
    public void slidingWindowBlocksAtMaxUntilWindowPasses() {
        AdDataHelper.reportIds(60, 2, 0, null);
        AdDataHelper.deleteAd("scene", "k1", "");
        assertEquals(0, AdDataHelper.queryCount("scene", "", "pos", false, false));

        AdDataHelper.deleteAd("scene", "k2", "");
        assertEquals(6, AdDataHelper.queryCount("scene", "", "pos", false, false));
        assertEquals(0, AdDataHelper.queryCount("scene", "", "pos", true, false));

        AdDataHelper.saveRecord("scene", "k1", "", 0, "");
        AdDataHelper.saveRecord("scene", "k2", "", 0, "");
        assertEquals(6, AdDataHelper.queryCount("scene", "", "pos", false, false));

        ShadowSystemClock.advanceBy(Duration.ofSeconds(61));
        assertEquals(0, AdDataHelper.queryCount("scene", "", "pos", false, false));
    }

    @Test
    public void frequencyCapInterruptsRecordedShowsOnListedPositions() {
        AdDataHelper.reportIds(0, 0, 100, Collections.singletonList("pos1"));
        AdDataHelper.saveRecord("show", "k", "", 20001, "");

        assertEquals(5, AdDataHelper.queryCount("k", "", "pos1", false, false));
        assertEquals(0, AdDataHelper.queryCount("k", "", "other", false, false));
        assertEquals(0, AdDataHelper.queryCount("k2", "", "pos1", false, false));

        AdDataHelper.saveRecord("close", "k", "", 1, "");
        assertEquals(0, AdDataHelper.queryCount("k", "", "pos1", false, false));
    }

    /**
     * The placements held back for new users: a rule without user groups (it applies to no group) leaves the rules
     * after it in force. The device's group is its stored OAID's check digit ("0": group 1; the OAID, and the setting
     * that lets it be read, sit under their hidden keys, here ""); "99" (split at "") holds 9 days and 9 launches.
     */
    @Test
    public void aPlacementRuleWithoutUserGroupsLeavesTheRulesAfterItInForce() {
        AppPrefs.getInstance().setSettingFlag(true);
        MediaStoreProperties.getInstance().putProperty("", "0");
        AdPlacementCache.getInstance().updateConfig("[{\"adPlacement\":\"p0\",\"dayAndTimes\":\"99\"},"
                + "{\"adPlacement\":\"p1\",\"dayAndTimes\":\"99\",\"userGroup\":\"1\"}]");
        assertTrue(AdPlacementCache.getInstance().canShowAd("p1"));
        assertFalse(AdPlacementCache.getInstance().canShowAd("p0"));
    }
}
