/*
 * Records an app's startup progress as a series of analytics events. Most track methods build a
 * JSON object through createEvent, add optional fields through the add helpers, send it with
 * AnalyticsTracker2.trackEvent and then store the step reached in currentStage. Shared static
 * state links the calls. Timestamps that startSession, markColdStart, markForegroundStart and
 * trackStage7 set once feed the elapsed-time fields, and AtomicBoolean flags keep several events
 * to one send per process. Call order matters: trackStage7 called before trackInit only sets
 * deferredFlag, and trackInit sends it afterwards. The two error trackers read currentStage to
 * decide whether their warning still applies.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static methods for tracking stage events.
 */
public class DeviceInfo3 {

    /**
     * Stages are floats so that sub-steps sort between whole steps: 2.1 and 2.11 fall between 2
     * and 3. The error trackers rely on this ordering in comparisons such as stage < STAGE_7.
     */
    public static final float STAGE_1 = 1f;
    public static final float STAGE_2 = 2f;
    public static final float STAGE_3 = 3f;
    public static final float STAGE_6 = 6f;
    public static final float STAGE_7 = 7f;
    public static final float STAGE_8 = 8f;
    public static final float STAGE_9 = 9f;
    public static final float STAGE_10 = 10f;
    public static final float STAGE_21 = 2.1f;
    public static final float STAGE_211 = 2.11f;
    public static final float STAGE_212 = 2.12f;
    public static final float STAGE_22 = 2.2f;
    public static final float STAGE_221 = 2.21f;
    public static final float STAGE_222 = 2.22f;
    public static final float STAGE_23 = 2.3f;
    public static final float STAGE_231 = 2.31f;
    public static final float STAGE_232 = 2.32f;
    public static final float STAGE_24 = 2.4f;
    public static final float STAGE_241 = 2.41f;
    public static final float STAGE_242 = 2.42f;
    public static final float STAGE_25 = 2.5f;
    public static final float STAGE_251 = 2.51f;
    public static final float STAGE_252 = 2.52f;
    public static final float STAGE_41 = 4.1f;
    public static final float STAGE_42 = 4.2f;
    public static final float STAGE_43 = 4.3f;
    public static final float STAGE_51 = 5.1f;
    public static final float STAGE_52 = 5.2f;
    /**
     * Decoded once, when the class is initialised.
     */
    public static final String keyNameA = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String keyNameB = StringDecoder.decode(new byte[]{}, new byte[]{});

    //set once by startSession
    static public long sessionStartTime = 0;

    //set after the stage 3 event
    static public long coldStartTime = 0;

    //set when the stage 7 event is sent
    static public long resumeStartTime = 0;

    //set after the init event
    static public long foregroundStartTime = 0;

    //Cached result of AppPrefs.isValueChanged()
    static public Boolean cachedFlag = null;

    //track if event has been fired already during session
    //set when stage 7 was requested before init
    static public final AtomicBoolean deferredFlag = new AtomicBoolean(false);
    /**
     * Set once by trackInit. trackStage7 checks it to decide whether to send now or defer.
     */
    static public final AtomicBoolean initializedFlag = new AtomicBoolean(false);
    /**
     * Ensures the stage 7 event is sent at most once, however many request paths reach
     * trackStage7.
     */
    static public final AtomicBoolean resumeSentFlag = new AtomicBoolean(false);
    /**
     * Shared by trackEarlyError and trackLateError. Only the first of the two warnings to qualify
     * is ever sent.
     */
    static public final AtomicBoolean warnSentFlag = new AtomicBoolean(false);
    /**
     * Shared by trackStage41, trackStage42 and trackStage43. Only the first of them to run sends
     * its event and sets the stage.
     */
    static public final AtomicBoolean loadSentFlag = new AtomicBoolean(false);
    /**
     * Shared by trackStage51 and trackStage52, so at most one of them sends.
     */
    static public final AtomicBoolean exitSentFlag = new AtomicBoolean(false);
    /**
     * Guards trackStage3 so its event and the cold-start mark happen once.
     */
    static public final AtomicBoolean boolSentFlag = new AtomicBoolean(false);
    static public final AtomicBoolean unusedFlag = new AtomicBoolean(false);
    /**
     * An empty string counts as unset. setExtraData fills it only while it is still empty.
     */
    static public String extraData = "";
    /**
     * Starts at 0f. Until a track method raises it to at least STAGE_1, both error trackers return
     * without sending.
     */
    public static float currentStage;

    /**
     * Adds the time elapsed since the session start and, if set, since the cold start.
     *
     * @param jo The started json object.
     */
    public static void addElapsedTimes(@NonNull JSONObject jo) {
        // The @NonNull annotation is not enforced at runtime, so null is still checked.
        if (jo == null) return;

        try {
            long now = System.currentTimeMillis();
            // If startSession never ran, sessionStartTime is 0 and this stores the raw current
            // epoch milliseconds rather than a duration.
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), now - sessionStartTime);
            // The cold-start field appears only after markColdStart. For example, a cold start at
            // 1000 and now at 1500 gives 500.
            if (coldStartTime > 0) {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        now - coldStartTime);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public static void trackInit() {

        // compareAndSet lets exactly one caller run the body, even when calls overlap across
        // threads.
        if (initializedFlag.compareAndSet(false, true)) {
            // Read before the event is sent, so the init event reports whether stage 7 was
            // requested early.
            boolean hadCachedData = deferredFlag.get();
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);

            addState(jo);

            try {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hadCachedData);
            } catch (JSONException ignore) {
                ignore.printStackTrace();
            }

            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_6;

            // Must come before the deferred stage 7 send, because trackStage7 adds a foreground
            // elapsed field only when foregroundStartTime is above 0.
            markForegroundStart();

            // initializedFlag is already true at this point, so trackStage7 sends instead of
            // deferring again. Several early requests collapse into this single send.
            if (hadCachedData) {
                //send the stage 7 event that was requested before init
                runStage7();
            }
        }
    }

    /**
     * Adds the extra data, if any.
     *
     * @param jo The started json object.
     */
    public static void addExtraData(@NonNull JSONObject jo) {
        if (jo == null) return;

        // TextUtils.isEmpty treats both null and "" as empty, so neither adds a field.
        if (!TextUtils.isEmpty(extraData)) {
            try {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraData);
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    public static void trackLateError(@NonNull String debugText) {
        // The stage is copied once so both comparisons below use the same value even if another
        // thread updates currentStage.
        float stage = currentStage;
        if (stage < STAGE_1) {
            return;
        }

        // Fires for stages from 1 up to but not including 8. At stage 7 only this method
        // qualifies, since trackEarlyError needs a stage below 7. At 2.11 both qualify, and
        // warnSentFlag lets whichever runs first send. At 9 neither sends.
        if (stage < STAGE_8 && warnSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 10);
            addElapsedTimes(jo);

            try {
                jo.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), debugText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addExtraData(jo);
            addResumeElapsed(jo);
            // Unlike the stage events, the warning leaves currentStage unchanged.
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
        }
    }

    public static void trackStage21() {
        // Type 50 events carry one field from UpdateInfo. The empty second argument is skipped
        // there.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        UpdateInfo(jo,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                "");
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        currentStage = STAGE_21;
    }

    public static void trackStage3(boolean value) {
        // One-time through boolSentFlag. Later calls do nothing, even with a different value.
        if (boolSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);

            try {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_3;

            // Runs after the event is sent, so the stage 3 event itself has no cold-start elapsed
            // time. Later events added through addElapsedTimes do.
            markColdStart();
        }
    }

    public static void trackStage25() {
        // Same pattern as trackStage21, differing only in the stage recorded.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        UpdateInfo(jo,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        currentStage = STAGE_25;
    }

    public static void trackStage1() {
        // Reaching STAGE_1 is what lets the error trackers start sending warnings.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), 1);
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        currentStage = STAGE_1;
    }

    public static void trackStage22Result(boolean preferencesChanged) {
        // Type 51 events pair a key with one of two encoded values, chosen by the flag. The four
        // Result methods share this shape and differ only in the stages they record.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        // The six-byte buffer is filled in place for whichever branch runs, then decoded.
        byte[] encoded = new byte[6];
        String value;
        if (preferencesChanged) {
            encoded[0] = -56;
            encoded[1] = -91;
            encoded[2] = -69;
            encoded[3] = -41;
            encoded[4] = -74;
            encoded[5] = -65;
            value = StringDecoder.decode(encoded, new byte[]{});
        } else {
            encoded[0] = -53;
            encoded[1] = -66;
            encoded[2] = -91;
            encoded[3] = -42;
            encoded[4] = -119;
            encoded[5] = -83;
            value = StringDecoder.decode(encoded, new byte[]{});
        }
        UpdateInfo(jo, key, value);
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        // true moves to the x.x1 sub-stage and false to x.x2, here 2.21 or 2.22.
        if (preferencesChanged) {
            currentStage = STAGE_221;
        } else {
            currentStage = STAGE_222;
        }
    }

    public static void trackStage42(JSONObject extras) {
        // The first of trackStage41, 42 and 43 to run wins. The other two then do nothing.
        if (loadSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    4);
            // Merging before addElapsedTimes means the elapsed-time fields overwrite any
            // same-named keys in extras, because JSONObject.put replaces existing values.
            mergeInto(jo, extras);
            addElapsedTimes(jo);

            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_42;
        }
    }

    /**
     * Adds the two values, each only if it is not empty.
     *
     * @param jo        The started json object.
     * @param key       The first value.
     * @param debugText The second value.
     */
    static public void UpdateInfo(@NonNull JSONObject jo, @NonNull String key,
                                  String debugText) {
        // Each value is added only if non-empty, so callers can pass "" to skip one.
        if (jo == null) return;

        try {
            if (!TextUtils.isEmpty(key)) {
                jo.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), key);
            }
            if (!TextUtils.isEmpty(debugText)) {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), debugText);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

    }

    public static void startSession() {
        // Zero means unset. Only the first call records a time, and later calls keep the original
        // start.
        if (sessionStartTime == 0) {
            sessionStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + sessionStartTime;
        }
    }

    /**
     * Same as trackStage42 apart from the stage recorded, and bound by the same loadSentFlag.
     */
    public static void trackStage43(JSONObject extras) {
        if (loadSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 4);
            mergeInto(jo, extras);
            addElapsedTimes(jo);

            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_43;
        }
    }

    public static void trackStage24() {
        // Same type 50 pattern as trackStage21, ending at STAGE_24.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        UpdateInfo(jo,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        currentStage = STAGE_24;
    }

    public static void trackEarlyError(@NonNull String debugText) {
        float stage = currentStage;
        if (stage < STAGE_1) {
            return;
        }

        // Fires only for stages from 1 up to but not including 7, a narrower range than
        // trackLateError. It shares warnSentFlag with that method.
        if (stage < STAGE_7 && warnSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            addElapsedTimes(jo);

            try {
                jo.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), debugText);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            addExtraData(jo);
            // The resume elapsed field is present only if stage 7 was already sent.
            addResumeElapsed(jo);
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
        }
    }

    public static void requestStage7() {
        // Goes through runStage7, so the same defer-until-init rule applies.
        runStage7();
    }

    public static void trackStage52(boolean skipped) {
        // Shares exitSentFlag with trackStage51, so only the first exit event sends.
        if (exitSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTimes(jo);
            try {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), skipped);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_52;
        }
    }

    public static void trackStage23() {
        // Same type 50 pattern, ending at STAGE_23.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        UpdateInfo(jo,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        currentStage = STAGE_23;
    }

    public static void trackStage25Result(boolean preferencesChanged) {
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        byte[] encoded = new byte[6];
        String value;
        // Same two encoded values as the other Result methods. Here the flag picks STAGE_251 or
        // STAGE_252.
        if (preferencesChanged) {
            encoded[0] = -56;
            encoded[1] = -91;
            encoded[2] = -69;
            encoded[3] = -41;
            encoded[4] = -74;
            encoded[5] = -65;
            value = StringDecoder.decode(encoded, new byte[]{});
        } else {
            encoded[0] = -53;
            encoded[1] = -66;
            encoded[2] = -91;
            encoded[3] = -42;
            encoded[4] = -119;
            encoded[5] = -83;
            value = StringDecoder.decode(encoded, new byte[]{});
        }
        UpdateInfo(jo, key, value);
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        if (preferencesChanged) {
            currentStage = STAGE_251;
        } else {
            currentStage = STAGE_252;
        }
    }

    public static void trackStage7() {
        // Before init the call only records the request and returns. trackInit later calls back in
        // once initializedFlag is true.
        if (!initializedFlag.get()) {
            //sent later by trackInit
            deferredFlag.set(true);
            return;
        }
        if (resumeSentFlag.compareAndSet(false, true)) {
            // Set before the event is built, so warnings sent later measure their resume elapsed
            // time from this moment.
            resumeStartTime = System.currentTimeMillis();
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 7);
            addState(jo);
            try {
                // The foreground elapsed field is added only after markForegroundStart has run.
                if (foregroundStartTime > 0) {
                    jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            System.currentTimeMillis() - foregroundStartTime);
                }
                addExtraData(jo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_7;
        }
    }

    /**
     * Stores the extra data, only once.
     *
     * @param data The extra data.
     */
    public static void setExtraData(String data) {
        // Only the first non-empty value sticks. setExtraData("a") followed by setExtraData("b")
        // keeps "a".
        if (TextUtils.isEmpty(extraData) && !TextUtils.isEmpty(data)) {
            extraData = data;
        }
    }

    /**
     * Adds the time elapsed since the stage 7 event, if it was sent.
     *
     * @param jo The started json object.
     */
    public static void addResumeElapsed(@NonNull JSONObject jo) {
        if (jo == null) return;

        try {
            // Stays 0 until trackStage7 sends, so warnings sent earlier carry no resume field.
            if (resumeStartTime > 0) {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        System.currentTimeMillis() - resumeStartTime);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    public static boolean getCachedFlag() {
        // Lazily loads the value from AppPrefs on the first call. createEvent calls this for every
        // event, so the preferences are read at most once until the cache is reset.
        if (cachedFlag == null) {
            cachedFlag = AppPrefs.getInstance().isValueChanged();
        }
        return cachedFlag;
    }

    public static void trackStage41(JSONObject extras) {
        // The loadSentFlag race among the three stage 4 variants applies here as well.
        if (loadSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    4);
            mergeInto(jo, extras);
            addElapsedTimes(jo);

            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_41;
        }
    }

    public static void trackStage22() {
        // Same type 50 pattern, ending at STAGE_22.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 50);
        UpdateInfo(jo,
                StringDecoder.decode(new byte[]{},
                        new byte[]{}), "");
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        currentStage = STAGE_22;
    }

    public static void trackStage51(boolean skipped) {
        // Shares exitSentFlag with trackStage52.
        if (exitSentFlag.compareAndSet(false, true)) {
            JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            addElapsedTimes(jo);
            try {
                jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), skipped);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jo);
            currentStage = STAGE_51;
        }
    }

    /**
     * Adds a state value chosen from the current app state and preferences.
     *
     * @param jo The started json object.
     */
    public static void addState(@NonNull JSONObject jo) {
        if (jo == null) return;

        // The values are checked in order. If StateChecker accepts the current AppState, the first
        // value is used. Otherwise the secondary preference chooses between the second and third.
        String state = StateChecker.check(AppState.getCurrent())
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : AppPrefs.getInstance().isSecondaryEnabled()
                ? StringDecoder.decode(new byte[]{},
                new byte[]{})
                : StringDecoder.decode(new byte[]{},
                new byte[]{});
        try {
            jo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), state);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void runStage7() {
        trackStage7();
    }

    /**
     * Copies all values of the second object into the first one.
     *
     * @param jo          The started json object.
     * @param additionals The values to copy.
     */
    public static void mergeInto(JSONObject jo, JSONObject additionals) {
        // Does nothing if either object is null.
        if (jo == null || additionals == null) return;

        try {
            Iterator<String> keys = additionals.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // This is a shallow copy, and keys already in jo are overwritten by values from
                // additionals.
                jo.put(key, additionals.get(key));
            }
        } catch (Exception ignore) {
        }
    }

    public static void trackStage24Result(boolean preferencesChanged) {
        // Same two encoded values as the other Result methods, ending at STAGE_241 or STAGE_242.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        byte[] encoded = new byte[6];
        String value;
        if (preferencesChanged) {
            encoded[0] = -56;
            encoded[1] = -91;
            encoded[2] = -69;
            encoded[3] = -41;
            encoded[4] = -74;
            encoded[5] = -65;
            value = StringDecoder.decode(encoded, new byte[]{});
        } else {
            encoded[0] = -53;
            encoded[1] = -66;
            encoded[2] = -91;
            encoded[3] = -42;
            encoded[4] = -119;
            encoded[5] = -83;
            value = StringDecoder.decode(encoded, new byte[]{});
        }
        UpdateInfo(jo, key, value);
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        if (preferencesChanged) {
            currentStage = STAGE_241;
        } else {
            currentStage = STAGE_242;
        }
    }

    /**
     * Common properties for all events.
     *
     * @param param The event id.
     * @param type  The event type number.
     * @return The json object.
     */
    @NonNull
    public static JSONObject createEvent(@NonNull String param, int type) {
        // Every event starts with three fields: its id, its type number and the cached flag from
        // getCachedFlag. The type numbers used here are 1 to 7, 9, 10, 50 and 51.
        JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), param);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);
            jo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCachedFlag());
        } catch (JSONException ignore) {
            ignore.printStackTrace();
        }

        return jo;
    }

    public static void requestStage7Again() {
        // Same path as requestStage7.
        runStage7();
    }

    public static void markColdStart() {
        // Recorded only once, and only from trackStage3 in this class.
        if (coldStartTime == 0) {
            coldStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + coldStartTime;
        }
    }

    public static void resetCachedFlag() {
        // Sets the cache to FALSE rather than null, so getCachedFlag returns false from then on
        // without reading AppPrefs again.
        cachedFlag = Boolean.FALSE;
    }

    public static void trackStage23Result(boolean preferencesChanged) {
        // Same two encoded values as the other Result methods, ending at STAGE_231 or STAGE_232.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        byte[] encoded = new byte[6];
        String value;
        if (preferencesChanged) {
            encoded[0] = -56;
            encoded[1] = -91;
            encoded[2] = -69;
            encoded[3] = -41;
            encoded[4] = -74;
            encoded[5] = -65;
            value = StringDecoder.decode(encoded, new byte[]{});
        } else {
            encoded[0] = -53;
            encoded[1] = -66;
            encoded[2] = -91;
            encoded[3] = -42;
            encoded[4] = -119;
            encoded[5] = -83;
            value = StringDecoder.decode(encoded, new byte[]{});
        }
        UpdateInfo(jo, key, value);
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        if (preferencesChanged) {
            currentStage = STAGE_231;
        } else {
            currentStage = STAGE_232;
        }
    }

    public static void trackStage2() {
        // Records STAGE_2, the base for the 2.x sub-stages set by the type 50 and 51 methods.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        currentStage = STAGE_2;
    }

    public static void markForegroundStart() {
        // Recorded only once. trackInit calls it right after the init event.
        if (foregroundStartTime == 0) {
            foregroundStartTime = System.currentTimeMillis();
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + foregroundStartTime;
        }
    }

    public static void trackStage21Result(boolean preferencesChanged) {
        // Same two encoded values as the other Result methods, ending at STAGE_211 or STAGE_212.
        JSONObject jo = createEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), 51);
        String key = StringDecoder.decode(new byte[]{},
                new byte[]{});
        byte[] encoded = new byte[6];
        String value;
        if (preferencesChanged) {
            encoded[0] = -56;
            encoded[1] = -91;
            encoded[2] = -69;
            encoded[3] = -41;
            encoded[4] = -74;
            encoded[5] = -65;
            value = StringDecoder.decode(encoded, new byte[]{});
        } else {
            encoded[0] = -53;
            encoded[1] = -66;
            encoded[2] = -91;
            encoded[3] = -42;
            encoded[4] = -119;
            encoded[5] = -83;
            value = StringDecoder.decode(encoded, new byte[]{});
        }
        UpdateInfo(jo, key, value);
        AnalyticsTracker2.trackEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);
        if (preferencesChanged) {
            currentStage = STAGE_211;
        } else {
            currentStage = STAGE_212;
        }
    }

    /**
     * These permission flags default to false until their setters run.
     */
    private static boolean phoneStateRequested;
    private static boolean storageRequested;
    private static boolean permissionChecked;
    private static boolean phoneStatePermissionGranted;
    private static boolean storagePermissionGranted;

    /** The permission screen asked for the phone-state permission. */
    public static void markPhoneStateRequested() {
        // The permission request markers can only be set to true here, never cleared.
        phoneStateRequested = true;
    }

    /** The permission screen asked for the storage permission. */
    public static void markStorageRequested() {
        storageRequested = true;
    }

    /** The permission screen finished its check. */
    public static void setPermissionChecked(boolean checked) {
        // Unlike the request markers, this flag and the two grant flags below are overwritten on
        // each call.
        permissionChecked = checked;
    }

    public static void setPhoneStatePermissionGranted(boolean granted) {
        phoneStatePermissionGranted = granted;
    }

    public static void setStoragePermissionGranted(boolean granted) {
        storagePermissionGranted = granted;
    }
}
