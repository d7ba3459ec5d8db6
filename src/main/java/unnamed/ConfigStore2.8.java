/*
 * Stores a large set of ad and configuration attributes in private fields of an AdInfoBase
 * subclass, next to public integer constants for statuses, levels, sources, retries and sizes.
 * Most fields start at Java's defaults, but several numeric fields start at -1, and one boolean is
 * read from ConfigManager each time an instance is built. The only method, toString, calls a fixed
 * sequence of getters, puts a separator from StringDecoder before each result, and returns the
 * joined text. It also times that build with the wall clock and prints the elapsed time to
 * standard output only when it is greater than a fixed constant.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

/**
 * Every instance field is private, so code outside this class cannot read or write them directly.
 * The only behaviour declared here is the toString override below.
 */
public class ConfigStore2 extends AdInfoBase {

    /**
     * BUFFER_SIZE and MAX_CACHE_SIZE both equal 4 but are separate constants, so changing one
     * leaves the other alone.
     */
    public static final int BUFFER_SIZE = 4;
    /**
     * The STATUS_ constants run INIT 0, LOADING 1, LOADED 2, SHOWN 3, CLOSED 4. Any comparison of
     * statuses with < or > depends on this numbering staying in that order.
     */
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_INIT = 0;
    /**
     * LEVEL_LOW 0, LEVEL_MEDIUM 1 and LEVEL_HIGH 2 rise in step with their names, so a higher
     * level is a larger int.
     */
    public static final int LEVEL_HIGH = 2;
    public static final int STATUS_SHOWN = 3;
    /**
     * SOURCE_LOCAL is 1 and SOURCE_REMOTE is 2, so an int left at its default 0 matches neither
     * source.
     */
    public static final int SOURCE_REMOTE = 2;
    public static final int STATUS_CLOSED = 4;
    public static final int STATUS_LOADING = 1;
    /**
     * MODE_NONE is -1. Every other constant here is zero or more, so it cannot equal any of them.
     */
    public static final int MODE_NONE = -1;
    /**
     * RETRY_TIMES (2) and MAX_RETRY_COUNT (3) differ by one. Code that swaps one for the other
     * changes how many attempts are allowed.
     */
    public static final int RETRY_TIMES = 2;
    public static final int MAX_RETRY_COUNT = 3;
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MEDIUM = 1;
    public static final int MAX_CACHE_SIZE = 4;
    public static final int SOURCE_LOCAL = 1;
    /**
     * These three tags are static finals whose initializers call a method, so they are not
     * compile-time constants and are computed once, when the class is initialized. If
     * StringDecoder.decode throws here, class initialization fails with
     * ExceptionInInitializerError, and later uses of the class then fail with
     * NoClassDefFoundError.
     */
    public static final String ENCODED_TAG_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TAG_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TAG_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    private double priority;
    private String prefix;
    private String label;
    private String summary;
    private String extraInfo;
    /**
     * weight, optional, enabled, strict and floorEcpm use wrapper types, so they can be null,
     * which is not the same as 0 or false. Unboxing a null one into a primitive throws
     * NullPointerException.
     */
    private Long weight;
    private int limit;
    private long expireTime;
    private String server;
    private String type;
    private String strategyName;
    private String message;
    private boolean ready;
    private String icon;
    private String name;
    private String author;
    private Boolean optional;
    private String kind;
    private String unit;
    private boolean verbose;
    private Double floorEcpm;
    private String content;
    private String requestId;
    private String suffix;
    private String strategyMode;
    private String detail;
    private boolean autoplay;
    private long budget;
    private String packageName;
    private String hint;
    private JSONObject extras;
    private int count;
    private String owner;
    private String adId;
    private long lastTime;
    private int width;
    private String trackingId;
    private String sessionId;
    private String appName;
    private int slots;
    private int maxRetry;
    private String placement;
    private int refreshInterval;
    private int playCount;
    private Boolean enabled;
    private String streamUrl;
    private String sourceId;
    private int height;
    private int category;
    private String sourceName;
    private String version;
    private String remark;
    private String locale;
    private String title;
    private String displayName;
    private long createdAt;
    private String header;
    private long startTime;
    private String alias;
    private List<String> items;
    private int level;
    private String region;
    private String text;
    private int timeout;
    private String url;
    private String footer;
    private int retryCount;
    private String group;
    private boolean preloaded;
    private int mode;
    private boolean active;
    @Deprecated private String legacy;
    private String backupUrl;
    private List<String> tags;
    private String imageUrl;
    private boolean visible;
    private String channelName;
    private double scale;
    private String description;
    private Boolean strict;
    private long sentTime;
    private String summaryText;
    private long timestamp;
    /**
     * durationValue, threshold, fallbackRatio, score and lastRatio start at -1 instead of 0. The
     * other long and double fields start at 0, so a fresh instance mixes both kinds of initial
     * value.
     */
    private long durationValue = -1L;
    private double threshold = -1.0;
    private double fallbackRatio = -1.0;
    private double score = -1.0;
    private double lastRatio = -1.0;
    /**
     * attempts is set explicitly to 0, which is the same as the int default. index starts at -1,
     * which is below any valid list or array position.
     */
    private int attempts = 0;
    private int index = -1;
    /**
     * The feature flag is read once per instance, while fields are initialized, which happens
     * after the superclass constructor returns and before the constructor body runs. Later changes
     * to ConfigManager's answer do not change this field on objects that already exist.
     */
    private boolean enabled2 = ConfigManager.isFeatureEnabled();

    /**
     * Builds one string from many getter results, each placed after a separator, in a fixed order.
     * It then checks how long that took and logs only when a large threshold is passed.
     */
    @Override
    public String toString() {
        // This local startTime hides the startTime field inside the method. getStartTime() further
        // down is a method call, so this local does not change what it returns.
        long startTime = System.currentTimeMillis();
        // A single builder collects every piece, so the output is produced in one pass, with no
        // intermediate strings made by + concatenation.
        StringBuilder sb = new StringBuilder();
        // Each append adds a separator and then one getter's value, so the output order is the
        // order of these calls, and moving a call moves its value in the text. int, long, double
        // and boolean results use StringBuilder's primitive overloads. Wrapper, String, List and
        // JSONObject results go through append(Object) or append(String), which write "null" when
        // the value is null. StringDecoder.decode is called again for every separator on every
        // toString call. If any getter throws, the exception leaves toString and no partial string
        // is returned.
        String result = sb
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFooter())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCategory())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getGroup())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRemark())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getNote())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTag())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPriority())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getScale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRoute())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getUnit())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSlots())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getWeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isPreloaded())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSummaryText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDescription())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isVerbose())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHint())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLevel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHeader())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLayout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSourceName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRank())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getScore())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStrict())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPhase())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStrategyName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getKind())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRenderType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLoadMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSlotType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getExtras())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSuffix())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isReady())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLegacy())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isActive())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRegion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDurationValue())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTimeout())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getContent())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLabel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAuthor())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTrackingId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStartTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStreamUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCreatedAt())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAttempts())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMessage())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSource())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDisplayMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getItems())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTags())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDetail())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPosition())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFormat())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getChannel())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getVariant())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOrientation())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPlayCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStyle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOptional())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTitle())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLastTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLastRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getIcon())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getDisplayName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPrefix())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isFeatureEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getServer())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getExpireTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getText())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getOwner())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBudget())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getIndex())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLimit())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSummary())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPlacement())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFloorEcpm())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isVisible())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMaxRetry())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRetryCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getType())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getStrategyMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getFallbackRatio())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getTimestamp())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(isAutoplay())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSourceId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getBackupUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getLocale())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getVersion())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSentTime())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRequestId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getSessionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getPackageName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAppName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getWidth())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getImageUrl())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getHeight())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getEnabled())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getRefreshInterval())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getCount())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getChannelName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getExtraInfo())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAlias())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getAdId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getMode())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(getThreshold())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .toString();
        // The end time is read only after the whole chain has finished, so the measurement covers
        // every getter call and every separator decode.
        long endTime = System.currentTimeMillis();
        // Elapsed milliseconds by wall clock. If the system clock is set back during the build,
        // the difference can be 0 or negative.
        long timeCost = endTime - startTime;
        // Only a strictly greater elapsed time prints. For example, a build taking 5 ms gives 5 >
        // 1715683030954, which is false, so nothing is printed. A negative timeCost also fails the
        // test.
        if (timeCost > 1715683030954L) {
            // The long is converted to text and joined with a decoded suffix, then written to
            // System.out and not to a logger, so it shows only where standard output is captured.
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The built string is returned whether or not the timing line was printed, so the timing
        // check never changes the result.
        return result;
    }
}
