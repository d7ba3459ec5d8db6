/*
 * Records, per day, which keys were last seen with one specific ad type and tag, and uses that
 * record to decide whether a check returns 5. configure sets the percentage and the allowed
 * position tags. It turns the filter on only when that list is non-empty; until then onEvent and
 * onCheck return without effect. onEvent adds a key when an event reports type 20001 with the
 * target tag, and removes it for any other type or tag. onCheck, for an allowed tag and a recorded
 * key, returns 5 with the configured percentage chance and 0 otherwise; both call resetIfNewDay
 * first, so keys from an earlier day of month are dropped before use.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class FrequencyCapFilter implements StrategyCallback {

    /**
     * Together with targetTag, this event type marks a key as recorded in onEvent.
     */
    private final int adType = 20001;
    private final String targetTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Chance out of 100 that onCheck returns 5 for a recorded key; it is not range checked, so 0
     * or less never fires and 100 or more always does.
     */
    private int percent;
    private List<String> allowedPositions;

    /**
     * -1 means no day has been seen yet, so the first resetIfNewDay call only stores the day and
     * clears nothing.
     */
    private int currentDay = -1;
    /**
     * A HashSet, so repeated adds of one key collapse to a single entry and a null key is allowed.
     */
    private Set<String> shownKeys = new HashSet<>();
    /**
     * Stays false until configure receives a non-empty positions list.
     */
    private boolean enabled = false;

    /**
     * Returns the key unchanged, so set lookups use the raw key string exactly as given.
     */
    private String normalizeKey(String key) {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030848L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return key;
    }

    // Clears the recorded keys whenever the day of month changes.
    private void resetIfNewDay() {
        long ts = System.currentTimeMillis();
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (currentDay == -1) {
            currentDay = day;
        } else if (currentDay != day) {
            shownKeys.clear();
            currentDay = day;
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030848L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onEvent(String eventType, String key, String declaredTag, int actualType, String actualTag) {
        long ts = System.currentTimeMillis();
        if (!enabled) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715683030848L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only events whose declaredTag equals one fixed string are considered; all others leave
        // the set untouched.
        if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(declaredTag)) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715683030848L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        resetIfNewDay();
        // A matching type and tag record the key; any other type or tag for the same key removes
        // it, so a later event can undo an earlier one.
        if (actualType == adType && targetTag.equals(actualTag)) {
            // add returns false for a key already present, so the log line is written only for a
            // new entry; likewise, remove below logs only when the key was there.
            boolean added = shownKeys.add(normalizeKey(key));
            if (added) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + eventType);
            }
        } else {
            boolean removed = shownKeys.remove(normalizeKey(key));
            if (removed) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + "   " + eventType + actualType + "  " + actualTag);
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030848L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call replaces the earlier settings without clearing recorded keys; a null or empty
     * positions list disables the filter, and the list is kept by reference.
     */
    public void configure(int interruptPercent, List<String> positions) {
        long ts = System.currentTimeMillis();
        this.percent = interruptPercent;
        this.allowedPositions = positions;
        this.enabled = positions != null && positions.size() > 0;
        String posStr = positions != null ? positions.toString() : StringDecoder.decode(new byte[]{}, new byte[]{});
        AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + interruptPercent + StringDecoder.decode(new byte[]{}, new byte[]{}) + posStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + (enabled ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030848L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Errors do not touch the recorded keys; the method only runs the timing check.
     */
    @Override
    public void onError(String key, String reason, String detail) {
        long ts = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030848L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns 0 in every case except one: the filter is enabled, checkType equals a fixed string,
     * both flags are false, tag is a non-empty member of allowedPositions, and the key is
     * recorded; only then may it return 5.
     */
    @Override
    public int onCheck(String key, String checkType, String tag, boolean enabledFlag, boolean blockedFlag) {
        long ts = System.currentTimeMillis();
        if (!enabled) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715683030848L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                .equals(checkType)) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715683030848L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // Either flag being true skips the filter and gives 0.
        if (enabledFlag || blockedFlag) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715683030848L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (TextUtils.isEmpty(tag) || this.allowedPositions == null || !this.allowedPositions.contains(tag)) {
            long cost = System.currentTimeMillis() - ts;
            if (cost > 1715683030848L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        // The reset runs before the lookup, so a key recorded on an earlier day of month no longer
        // counts.
        resetIfNewDay();
        String normalizedKey = normalizeKey(key);
        if (shownKeys.contains(normalizedKey)) {
            // Percentage chance to return 5 for an already recorded key.
            int randomVal = new Random().nextInt(100);
            if (randomVal < percent) {
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                long cost = System.currentTimeMillis() - ts;
                if (cost > 1715683030848L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 5;
            } else {
                // A recorded key that loses the draw is logged and falls through to return 0.
                AdEventDispatcher.getInstance().logEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
            }
        }
        long cost = System.currentTimeMillis() - ts;
        if (cost > 1715683030848L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}
