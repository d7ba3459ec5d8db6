/*
 * A data class over AdInfoBase that declares a set of int constants, four string constants built
 * by StringDecoder, and many private fields, then defines equals over them. equals runs a fixed
 * chain of checks: identity, type, a kind check made on the other object, the superclass's equals,
 * and then one getter comparison after another. It returns false at the first mismatch and true
 * only after the whole chain passes. Getters are compared with !=, Double.compare or
 * Objects.equals. At each return point, equals measures the milliseconds since the call began and
 * prints them with a decoded suffix when they exceed a fixed constant.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

/**
 * 继承自AdInfoBase的数据类，equals方法按各属性逐项比较
 */
public class ConfigStore2 extends AdInfoBase {
    /**
     * BUFFER_SIZE and MAX_RETRIES both hold 4 but are separate constants, so changing one leaves
     * the other as it is.
     */
    public static final int BUFFER_SIZE = 4;
    /**
     * LEVEL_FULL shares the value 2 with STATE_READY, MODE_REPEAT and TYPE_EXTENDED, so a stored
     * int of 2 does not by itself tell which group it came from; read such a value only against
     * the group its field belongs to.
     */
    public static final int LEVEL_FULL = 2;
    /**
     * DEFAULT_VALUE and LEVEL_NONE are both 0, which is also the value loadState starts with.
     */
    public static final int DEFAULT_VALUE = 0;  // 默认值
    /**
     * The STATE_ constants run from 1 to 4: STATE_LOADING 1, STATE_READY 2, STATE_SHOWN 3,
     * STATE_CLOSED 4. None of them is 0.
     */
    public static final int STATE_READY = 2;
    /**
     * STATE_SHOWN is 3, the same number as TYPE_CUSTOM, so the two cannot be told apart by value
     * alone.
     */
    public static final int STATE_SHOWN = 3;
    /**
     * MODE_REPEAT is 2 and MODE_ONCE is 1, while MODE_NONE is -1, below both.
     */
    public static final int MODE_REPEAT = 2;
    /**
     * STATE_CLOSED is 4, the highest STATE_ value, and equal to BUFFER_SIZE and MAX_RETRIES.
     */
    public static final int STATE_CLOSED = 4;
    /**
     * STATE_LOADING is 1, the same value as LEVEL_BASIC and MODE_ONCE.
     */
    public static final int STATE_LOADING = 1;
    /**
     * MODE_NONE is the only negative constant here; every other int constant lies between 0 and 4,
     * so -1 cannot collide with any of them.
     */
    public static final int MODE_NONE = -1;   // 无效模式值
    /**
     * TYPE_EXTENDED is 2 and TYPE_CUSTOM is 3; no TYPE_ constant for 0 or 1 is declared in this
     * class.
     */
    public static final int TYPE_EXTENDED = 2;
    public static final int TYPE_CUSTOM = 3;
    /**
     * The LEVEL_ group runs 0, 1, 2 (LEVEL_NONE, LEVEL_BASIC, LEVEL_FULL) and is the only group
     * here that starts at 0.
     */
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_BASIC = 1;
    /**
     * These int constants are public static final with literal values, so they are compile-time
     * constants that javac copies into every class that reads them; a class compiled against an
     * older value keeps that value until it is recompiled.
     */
    public static final int MAX_RETRIES = 4;
    public static final int MODE_ONCE = 1;
    /**
     * The four string constants are not constant expressions, because they come from a method
     * call, so they are computed once during class initialization and are not copied into callers;
     * if decode throws here, initializing the class fails with ExceptionInInitializerError.
     */
    public static final String KEY_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Built the same way as KEY_PREFIX, from its own pair of byte arrays; static initializers run
     * top to bottom, so this runs after KEY_PREFIX is set.
     */
    public static final String ENCODED_TAG_A = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Decoded after ENCODED_TAG_A, in textual order.
     */
    public static final String ENCODED_TAG_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Decoded last of the four; once this completes, all four strings are fixed for the life of
     * the class.
     */
    public static final String ENCODED_TAG_C = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * A primitive double, so it starts at 0.0, unlike bidPrice, ecpm, winPrice and lossPrice
     * below, which start at -1.0.
     */
    private double bidFloor;
    private String placementId;
    private String mediaId;
    private String requestId;
    private String sessionId;
    /**
     * A boxed Long, so it starts as null rather than 0; unboxing it to a long while it is null
     * throws NullPointerException.
     */
    private Long loadStartTime;
    /**
     * Starts at 0, the int default, as do clickCount, retryCount and adCount.
     */
    private int showCount;
    /**
     * Starts at 0, while firstShowTime starts at -1, so a fresh instance holds different values in
     * the two time fields.
     */
    private long lastShowTime;
    private String landingUrl;
    private String clickUrl;
    private String impressionUrl;
    private String coverUrl;
    /**
     * loaded, showing, expired, clicked, cached and fullScreen are primitives that start as false
     * and can never be null.
     */
    private boolean loaded;
    private String brandName;
    private String buttonText;
    private String adTitle;
    /**
     * A boxed Boolean with three possible states, null, TRUE and FALSE; it starts as null.
     */
    private Boolean clickable;
    private String adDescription;
    private String iconPath;
    private boolean showing;
    /**
     * A boxed Double that starts as null, unlike the primitive price-like fields below, which
     * start at -1.0.
     */
    private Double price;
    private String videoPath;
    private String templateId;
    private String providerName;
    private String networkName;
    private String adPosition;
    private boolean expired;
    /**
     * A primitive long, so it starts at 0, as do fileSize, cacheExpire, requestTime and
     * showInterval.
     */
    private long expireAt;
    private String userTag;
    private String sceneName;
    /**
     * Holds a reference to an org.json JSONObject; it starts as null until assigned.
     */
    private JSONObject rawData;
    private int clickCount;
    private String appName;
    private String appVersion;
    private long fileSize;
    private int videoDuration;
    private String deepLinkUrl;
    private String downloadUrl;
    private String trackingId;
    private int adStyle;
    private int retryCount;
    private String creativeId;
    private int imageWidth;
    private int imageHeight;
    /**
     * A boxed Boolean like clickable and preloadEnabled, starting as null rather than false.
     */
    private Boolean autoPlay;
    private String source;
    private String strategyId;
    private int maxRetry;
    private int renderType;
    private String groupId;
    private String slotName;
    private String channelId;
    private String extInfo;
    private String packageName;
    private String fileMd5;
    private long cacheExpire;
    private String eventId;
    private long requestTime;
    private String logTag;
    /**
     * The list reference starts as null, not as an empty list, so code that iterates it has to
     * handle null.
     */
    private List<String> clickTrackers;
    private int orientation;
    private String actionType;
    private String mimeType;
    private int skipTime;
    private String regionCode;
    private String sdkVersion;
    private int adCount;
    private String secondaryTitle;
    private boolean clicked;
    private int priority;
    private boolean cached;
    /**
     * Marks legacyKey as deprecated; because the field is private, every use sits inside this
     * class, and javac issues no deprecation warning for uses inside the same outermost class.
     */
    @Deprecated
    private String legacyKey;
    private String templateUrl;
    /**
     * Like clickTrackers, this list starts as null.
     */
    private List<String> impressionTrackers;
    private String adLabel;
    private boolean fullScreen;
    private String subFileName;
    private double clickRate;
    private String layoutName;
    /**
     * A boxed Boolean that starts as null, so it has a third state besides true and false.
     */
    private Boolean preloadEnabled;
    private long showInterval;
    private String formatName;
    private long loadTime;
    /**
     * Field initializers run after AdInfoBase's constructor returns, so during that constructor
     * this field still reads 0. Afterwards a fresh instance holds -1 here until something assigns
     * it, and this applies equally to ecpm, bidPrice, winPrice, lossPrice and selectedIndex.
     */
    private long firstShowTime = -1L;
    /**
     * -1.0 is exactly representable as a double, so a later exact comparison with -1.0 matches a
     * value that was never reassigned.
     */
    private double ecpm = -1.0;
    private double bidPrice = -1.0;
    private double winPrice = -1.0;
    private double lossPrice = -1.0;
    /**
     * The explicit 0 equals the default but is assigned again after the superclass constructor, so
     * it overwrites any value that constructor stored here through an overridden method.
     */
    private int loadState = 0;
    /**
     * Starts at -1, which is never a valid list position, so a fresh value cannot be mistaken for
     * index 0.
     */
    private int selectedIndex = -1;
    /**
     * Evaluated once per instance, during construction and after the superclass constructor. The
     * boolean result is stored, so later changes to the feature setting do not reach existing
     * objects, and objects built before and after such a change can differ here.
     */
    private boolean active4 = AdConfigManager.isFeatureEnabled();

    /**
     * Checks, in order: same reference, type, the kind check on the other object, the superclass's
     * equals, then each getter pair. It returns false at the first difference and true only when
     * all of them pass. A getter that throws ends the call with that exception, and the remaining
     * checks do not run. The timing and print at each exit do not change the result.
     */
    @Override
    public boolean equals(Object obj) {
        // Read once on entry; each exit takes a fresh reading and subtracts this one.
        // currentTimeMillis follows the wall clock, so a clock change during the call can make the
        // difference negative or unexpectedly large.
        long startTime = System.currentTimeMillis();
        // 每个返回点都检查耗时，超过阈值时输出日志
        if (obj == this) {
            // Identity returns true before any getter is called, so x.equals(x) holds even if a
            // getter would throw.
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            // The elapsed milliseconds are compared with this long literal; only when they are
            // greater does it print executionTime followed by the decoded text to standard output,
            // and the return value is the same either way.
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here without reaching the
        // cast; instances of subclasses pass this test.
        if (!(obj instanceof ConfigStore2)) {
            // The timing lines are repeated in each exit rather than placed in a finally block, so
            // any return added to this method must copy them to keep timing at every exit.
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // After the instanceof test this cast cannot throw ClassCastException.
        ConfigStore2 other = (ConfigStore2) obj;
        // This check runs on other, passing this, which is the reverse direction of the instanceof
        // test above, so both objects take part in deciding whether the comparison continues.
        if (!other.isSameKind(this)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // obj and other are the same reference, so AdInfoBase's rules see the same object. If they
        // reject it, none of this class's getters are called.
        if (!super.equals(obj)) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // From here on, each check compares the results of two getter calls rather than reading
        // fields directly, so the values compared are whatever the getters return.
        if (this.getLevel2() != other.getLevel2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // != compares the two returned values directly. For primitive returns 7 and 7 pass, while
        // two boxed returns would be compared as references.
        if (this.getType() != other.getType()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Each check returns at the first difference, so when two objects differ in several
        // getters, only the earliest one in this order is ever evaluated.
        if (this.getWeight() != other.getWeight()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Integer comparison by != is exact: 8080 and 8081 differ and end the method here.
        if (this.getPort() != other.getPort()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getBitrate() != other.getBitrate()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // The checks run in a fixed order that does not affect the result as long as the getters
        // have no side effects; reordering them only changes how much work a mismatch costs.
        if (this.getType2() != other.getType2()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getScale() != other.getScale()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Double.compare is used instead of ==. Values that should match but were computed
        // differently can still differ: Double.compare(0.1 + 0.2, 0.3) is not 0, so such a pair
        // returns false.
        if (Double.compare(this.getRatio(), other.getRatio()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Double.compare treats NaN as equal to NaN, so two NaN results pass here even though NaN
        // == NaN is false.
        if (Double.compare(this.getPrice(), other.getPrice()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // A difference of a single unit is enough to fail: 1000 and 1001 are not equal under !=.
        if (this.getCreatedAt() != other.getCreatedAt()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getTimestamp() != other.getTimestamp()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getTimeout() != other.getTimeout()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Like the checks before it, this returns false immediately; later getters such as
        // getUpdatedAt are not called once this one differs.
        if (this.getSent() != other.getSent()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getUpdatedAt() != other.getUpdatedAt()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getFetchInterval() != other.getFetchInterval()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Double.compare tells 0.0 from -0.0: Double.compare(0.0, -0.0) is 1, so a bid of 0.0 and
        // one of -0.0 end the comparison with false.
        if (Double.compare(this.getBidPrice(), other.getBidPrice()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Only whether the result is zero matters here; a negative result (this smaller) and a
        // positive one (this larger) both return false.
        if (Double.compare(this.getFloorPrice(), other.getFloorPrice()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getAttemptCount() != other.getAttemptCount()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getScore() != other.getScore()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getPriority() != other.getPriority()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getBudget() != other.getBudget()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Same rules as the other Double.compare checks: NaN matches NaN, and 0.0 does not match
        // -0.0.
        if (Double.compare(this.getThreshold(), other.getThreshold()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (Double.compare(this.getMinRatio(), other.getMinRatio()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getLimit() != other.getLimit()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getStartTime() != other.getStartTime()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // The comparison uses the getter, so it checks whatever getMaxRetry returns, not
        // necessarily the maxRetry field declared above.
        if (this.getMaxRetry() != other.getMaxRetry()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getRetryCount() != other.getRetryCount()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getIndex() != other.getIndex()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getDuration() != other.getDuration()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getHeight() != other.getHeight()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getWidth() != other.getWidth()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Exact comparison again; two values that are close are treated as different as long as
        // they are not identical.
        if (this.getFixOrientation() != other.getFixOrientation()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getPreload() != other.getPreload()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getMute() != other.getMute()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getAutoClose() != other.getAutoClose()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getInterval() != other.getInterval()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getCountdown() != other.getCountdown()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getMaxShows() != other.getMaxShows()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Double.compare again: 0.05 and 0.05 pass, while 0.05 and 0.050000000000000003 pass only
        // if both parse to the same double, which they do, since that literal rounds to the same
        // value.
        if (Double.compare(this.getClickRate(), other.getClickRate()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (Double.compare(this.getShowRate(), other.getShowRate()) != 0) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getDailyLimit() != other.getDailyLimit()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getCacheTime() != other.getCacheTime()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getExpireTime() != other.getExpireTime()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getLoadTimeout() != other.getLoadTimeout()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (this.getSkipDelay() != other.getSkipDelay()) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // From here on, Objects.equals is used: two nulls count as equal, and a null paired with a
        // non-null value is unequal, so no NullPointerException comes from a null getter result.
        if (!Objects.equals(this.getRequestTime(), other.getRequestTime())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Objects.equals calls the first value's equals after its null checks, so the outcome is
        // exactly as deep as that type's equals.
        if (!Objects.equals(this.getRevenue(), other.getRevenue())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getSkipAd(), other.getSkipAd())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Boxed values compare by type as well as value: Objects.equals(Long.valueOf(5),
        // Integer.valueOf(5)) is false, because Long.equals accepts only Long.
        if (!Objects.equals(this.getShowAd(), other.getShowAd())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getSoundOn(), other.getSoundOn())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // If getEcpm returns a double, it is boxed to Double, and Double.equals treats NaN as
        // equal to NaN and 0.0 as unequal to -0.0, matching Double.compare.
        if (!Objects.equals(this.getEcpm(), other.getEcpm())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getShowPadAd(), other.getShowPadAd())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAdUnit(), other.getAdUnit())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getClickArea(), other.getClickArea())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // For String results the comparison is exact and case-sensitive: Objects.equals("App",
        // "app") is false.
        if (!Objects.equals(this.getAppId(), other.getAppId())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAdUnitId(), other.getAdUnitId())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getChannel(), other.getChannel())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getFormat(), other.getFormat())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getUsage(), other.getUsage())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Objects.equals(null, x) is true only when x is also null; a value that is set on one
        // side and null on the other fails here.
        if (!Objects.equals(this.getImage(), other.getImage())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getVideo(), other.getVideo())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getNativeType(), other.getNativeType())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getMime(), other.getMime())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getLogId(), other.getLogId())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getTab(), other.getTab())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // No trimming or case folding is done before comparing, so "name " with a trailing space
        // differs from "name".
        if (!Objects.equals(this.getName(), other.getName())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getOffset(), other.getOffset())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getLabel(), other.getLabel())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getDesc(), other.getDesc())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getIcon(), other.getIcon())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getExtra(), other.getExtra())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getMeta(), other.getMeta())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getSubtitle(), other.getSubtitle())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Strings are compared character for character with no normalization, so two values that
        // differ only by a trailing slash are unequal.
        if (!Objects.equals(this.getUrl(), other.getUrl())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getTitle(), other.getTitle())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // If getOrientation returns a primitive, it is boxed on both sides before the comparison,
        // so equal numbers of the same type still pass.
        if (!Objects.equals(this.getOrientation(), other.getOrientation())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getLayout(), other.getLayout())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getScope(), other.getScope())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getCategory(), other.getCategory())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getStrategyName(), other.getStrategyName())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAdSource(), other.getAdSource())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getRegion(), other.getRegion())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getSuffix(), other.getSuffix())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // A mismatch here returns before getHeader and the checks after it are called.
        if (!Objects.equals(this.getKey(), other.getKey())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getHeader(), other.getHeader())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAction(), other.getAction())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getPosId(), other.getPosId())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getGroupName(), other.getGroupName())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAdType(), other.getAdType())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getSubFile(), other.getSubFile())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Exact string comparison: two values that differ only in letter case do not match.
        if (!Objects.equals(this.getMd5(), other.getMd5())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getExtData(), other.getExtData())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAdInfo(), other.getAdInfo())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getFormatName(), other.getFormatName())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAdSlot(), other.getAdSlot())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAlias(), other.getAlias())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getAdId(), other.getAdId())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // For collection results, equality follows the collection's own equals; for lists that
        // means the same elements in the same order, so [a, b] and [b, a] differ.
        if (!Objects.equals(this.getTags(), other.getTags())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getTrackUrls(), other.getTrackUrls())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Both getDescription and getDesc are checked, each with its own Objects.equals, so both
        // must match on each side.
        if (!Objects.equals(this.getDescription(), other.getDescription())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getVideoUrl(), other.getVideoUrl())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getBanner(), other.getBanner())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getSdkName(), other.getSdkName())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getTapAction(), other.getTapAction())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getSdkVersion(), other.getSdkVersion())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Again Objects.equals: two null values pass, and two non-null values must be equal by
        // their own equals.
        if (!Objects.equals(this.getContent(), other.getContent())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getDeepLink(), other.getDeepLink())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        if (!Objects.equals(this.getPackageName(), other.getPackageName())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // The last getter comparison; passing it means every earlier check has already passed.
        if (!Objects.equals(this.getIconUrl(), other.getIconUrl())) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1715683030953L)
                System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            return false;
        }
        // Reached only when no check returned false, so this final timing covers the complete run
        // of comparisons.
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715683030953L)
            System.out.println(executionTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        // true here means identity did not apply and every type, kind, superclass and getter check
        // passed.
        return true;
    }
}
