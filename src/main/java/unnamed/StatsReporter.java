package unnamed;

/**
 * Reports counts of ad events (how many ads a position's list loaded, …) through the ad event reporter.
 */
public class StatsReporter {
    public static final String EVENT_ADS_LOADED = "ads_loaded";

    private static final StatsReporter INSTANCE = new StatsReporter();

    public static StatsReporter getInstance() {
        return INSTANCE;
    }

    public void reportCount(String event, int count) {
        EventReporter4.reportIntValue(count, event);
    }
}
