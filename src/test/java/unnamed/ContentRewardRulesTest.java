package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** Content job 6: reward eligibility from the stored watch statistics, and the check-in rule table. */
@RunWith(RobolectricTestRunner.class)
public class ContentRewardRulesTest {

    @Before
    public void setUp() {
        MmkvProvider.getInstance().initialize();
    }

    private static VideoPlayRecord record(long from, long to, String ecpm) {
        VideoPlayRecord r = new VideoPlayRecord();
        r.startVideoTimes = from;
        r.endVideoTimes = to;
        r.ecpm = ecpm;
        return r;
    }

    @Test
    public void ecpmMustReachTheStepOfTheWatchedCount() {
        List<VideoPlayRecord> steps = Arrays.asList(record(0, 3, "10"), record(4, 10, "50"));
        ConfigStore.saveConfig("{\"rewardVideoFinishCount\":5}");

        assertTrue(ThresholdChecker.meetsThreshold(steps, null, "50"));
        assertFalse(ThresholdChecker.meetsThreshold(steps, null, "40"));

        ConfigStore.saveConfig("{\"rewardVideoFinishCount\":2}");
        assertTrue(ThresholdChecker.meetsThreshold(steps, null, "10"));

        // a count no step covers, or no statistics at all, gives no reward
        ConfigStore.saveConfig("{\"rewardVideoFinishCount\":11}");
        assertFalse(ThresholdChecker.meetsThreshold(steps, null, "999"));
        ConfigStore.saveConfig("");
        assertFalse(ThresholdChecker.meetsThreshold(steps, null, "999"));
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
