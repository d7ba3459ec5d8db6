/*
 * Holds a flat set of ad-related configuration values as private fields and exposes some of them
 * through getters and setters. hashCode combines the superclass hash with about a hundred getter
 * results into one int. Each method shown reads System.currentTimeMillis() before and after its
 * work, and prints the span only when it exceeds a large fixed constant. hashCode goes through
 * getters, not fields, so it hashes whatever field each getter actually reads; here getSummary
 * reads description2 and getScore reads margin. getElapsedMillis reports 0 until startUptime holds
 * a positive value.
 */
package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

// This file is one piece of a larger class. It holds a block of constants, the class's
// fields, its hash code and a set of getters and setters.
// Members used here and declared elsewhere in the class:
//   int getPriority2()
//   long getSlots()
//   int getWeight()
//   int getPort()
//   int getVerbose()
//   int getScore3()
//   int getStrict()
//   double getScore2()
//   double getRatio2()
//   long getStartTime()
//   long getCreatedAt()
//   long getTimestamp()
//   long getTimeout()
//   long getSent()
//   long getTimestamp2()
//   double getFloorEcpm()
//   double getFallbackRatio()
//   int getSequence()
//   int getLevel()
//   long getLastTime()
//   double getRatio()
//   double getThreshold()
//   int getFlags()
//   boolean isVisibleFlag()
//   boolean getEnabled2()
//   int getMaxRetry()
//   int getIndex()
//   boolean isActive3()
//   boolean isReady()
//   int getCount3()
//   boolean getReady()
//   boolean isActive2()
//   boolean getActive()
//   int getIndex2()
//   double getSummary2()
//   int getCount2()
//   int getMode()
//   int getCount()
//   int getIndex3()
//   int getMode2()
//   Long getStartMarker()
//   Double getBudget()
//   Boolean getEnabled()
//   Boolean getOptional()
//   Boolean getFlag()
//   Boolean getFlag2()
//   String getFooter()
//   String getCategory()
//   String getGroup()
//   String getNote2()
//   String getNote()
//   String getTag()
//   String getScale()
//   String getRoute()
//   String getUnit()
//   String getSummaryText()
//   String getHint()
//   String getUrl()
//   String getHeader()
//   String getTitle3()
//   String getSourceName()
//   String getSuffix()
//   String getRegion3()
//   String getSource2()
//   String getStrategyName()
//   String getKind()
//   String getType()
//   String getStrategyMode()
//   String getAlias()
//   String getTag2()
//   String getName()
//   String getRegion()
//   String getContent()
//   String getLabel2()
//   String getAuthor()
//   String getTrackingId()
//   String getDetail()
//   String getName2()
//   String getMessage()
//   String getLabel()
//   String getTitle2()
//   String getIcon()
//   String getDetail2()
//   String getLegacy()
//   String getDisplayName()
//   JSONObject getExtra()
//   String getPrefix()
//   String getTitle5()
//   String getTitle4()
//   String getPlacement()
//   List<String> getItems()
//   List<String> getTags()
//   String getOwner2()
//   String getServer()
//   String getUrl2()
//   String getDescription2()
//   String getText()
//   String getOwner()
//   String getRegion2()
//   String getRange()
//   String getGroup2()
public class ConfigStore2 extends AdInfoBase {

    /**
     * Each tag is computed once, at class initialisation, by passing two byte arrays to
     * StringDecoder.decode; the tag's value depends entirely on that call's result.
     */
    public static final String ENCODED_TAG_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TAG_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_TAG_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Several of these constants share a value (LEVEL_HIGH, LEVEL_MID, LEVEL_MAX and LEVEL_LOW are
     * all 2), so a stored int cannot tell which of them was used to set it.
     */
    public static final int BUFFER_SIZE = 4;
    public static final int LEVEL_HIGH = 2;
    public static final int DEFAULT_VALUE = 0;
    public static final int LEVEL_MID = 2;
    public static final int DEFAULT_LEVEL = 1;
    public static final int LEVEL_TOP = 3;
    public static final int LEVEL_MAX = 2;
    public static final int LEVEL_HIGH2 = 4;
    public static final int LEVEL_ONE = 1;
    /**
     * MODE_NONE is the only negative constant here; code comparing against it must not assume
     * modes are non-negative.
     */
    public static final int MODE_NONE = -1;
    public static final int LEVEL_LOW = 2;
    public static final int SIZE_XSMALL = 3;
    public static final int LEVEL_NONE = 0;
    public static final int STATE_ONE = 1;
    public static final int SIZE_LARGE = 4;
    public static final int LEVEL_BASIC = 1;
    /**
     * Fields without an initializer start at Java defaults: 0 or 0.0 for numbers, false for
     * booleans, null for objects.
     */
    private double scale;
    private String code;
    private String chapterName;
    private String adType;
    private String code4;
    private Long createdAt;
    private int playCount;
    private long startTime;
    private String alias2;
    private String author;
    private String emailAddress;
    private String deviceModel;
    /**
     * Several fields are read through getters whose names differ from the field name: isActive
     * reads active, getRetryCount reads rank, getPlayCount reads playCount.
     */
    private boolean active2;
    private String alias3;
    private String description3;
    private String languageCode;
    private Boolean enabled3;
    private Double durationSec;
    private String description4;
    private String fullscreen;
    private boolean active;
    private Double bitrate;
    private String deviceId;
    private String checksum;
    private String appVersion;
    private String artistName;
    private String caption3;
    private boolean active4;
    private double margin;
    /**
     * startUptime is compared against SystemClock.uptimeMillis() in getElapsedMillis, so it must
     * be stored on that clock, not on wall-clock time.
     */
    private long startUptime;
    private String title2;
    private String badge;
    private JSONObject payload;
    private int count2;
    private String cpAdPosIdValue;
    private String category2;
    private String captionText;
    private long cacheTime;
    private int index2;
    private String city;
    private String networkType;
    private String hint;
    private String path;
    private int batchSize;
    private String codeValue;
    private int frameRate;
    private Boolean flag2;
    private String iconUrl;
    private String label;
    private int bannerSlot;
    private int rank;
    private String message;
    private String accountId;
    private String owner;
    private String banner;
    private String displayName;
    private String category;
    private long consumed;
    private String description2;
    private String title;
    private long bytesReceived;
    private String subtitle;
    private List<String> items;
    private int dbVersion;
    private String linkUrl;
    private int maxItems;
    private String source;
    private String status;
    private int priority;
    private String region;
    private boolean autoplay;
    private int position;
    private String extraText;
    private List<String> tags;
    private String summary;
    private boolean visible;
    private String keyword;
    private double heightValue;
    private String currencyCode;
    private Boolean debugFlag;
    private long lastTime;
    private String name;
    private long expiresAt;
    /**
     * markTime and the four double fields start at -1 instead of the default 0, so a stored 0 can
     * be told apart from a value that was never set.
     */
    private long markTime = -1L;
    private double floorEcpm = -1.0;
    private double fallbackRatio = -1.0;
    private double thresholdValue = -1.0;
    private double scoreValue = -1.0;
    /**
     * attemptCount is given 0 explicitly, which is the same as the default.
     */
    private int attemptCount = 0;
    /**
     * limit starts at Integer.MAX_VALUE, so getLimit returns that value until something assigns a
     * smaller one.
     */
    private int limit = Integer.MAX_VALUE;
    private int indexValue = -1;
    /**
     * flag is a boxed Boolean starting at null; setCachedFlag may set it back to null, so readers
     * must handle three states.
     */
    private Boolean flag = null;
    /**
     * enabled is filled in by EnvironmentFlags.isEnabled() once per instance at construction; the
     * field keeps that result even if the call would later return something else.
     */
    private boolean enabled = EnvironmentFlags.isEnabled();

    /**
     * Builds the hash in a fixed order as result = result * 59 + part, with int overflow wrapping
     * silently. Moving a line changes every hash value. By the Object contract, values that count
     * toward equality must also feed this chain.
     */
    @Override
    public int hashCode() {
        // Start of the timing wrapper; the read sits outside the hashing and does not affect the
        // result.
        long _startMs = System.currentTimeMillis();
        // Seeding with super.hashCode() includes AdInfoBase's state, so the hash changes whenever
        // the superclass's hash does.
        int result = super.hashCode();
        result = result * 59 + getPriority2();
        // Local variable names in this method do not match the getter they hold (controls holds
        // getSlots()); go by the getter call.
        long controls = getSlots();
        // A long is folded to an int by XOR-ing its high and low 32 bits. Example: 4294967298
        // (2^32 + 2) >>> 32 is 1; 4294967298 ^ 1 is 4294967299; cast to int this gives 3.
        result = result * 59 + (int) (controls ^ (controls >>> 32));
        result = result * 59 + getWeight();
        result = result * 59 + getPort();
        result = result * 59 + getVerbose();
        result = result * 59 + getScore3();
        result = result * 59 + getStrict();
        // Doubles go through Double.doubleToLongBits before folding. As a result, 0.0 and -0.0
        // hash differently, while every NaN maps to the same canonical bits.
        long adBackend = Double.doubleToLongBits(getScore2());
        result = result * 59 + (int) (adBackend ^ (adBackend >>> 32));
        long scale1 = Double.doubleToLongBits(getRatio2());
        result = result * 59 + (int) (scale1 ^ (scale1 >>> 32));
        long boolAd = getStartTime();
        result = result * 59 + (int) (boolAd ^ (boolAd >>> 32));
        long lastAd = getCreatedAt();
        result = result * 59 + (int) (lastAd ^ (lastAd >>> 32));
        long habits = getTimestamp();
        result = result * 59 + (int) (habits ^ (habits >>> 32));
        long epoch = getTimeout();
        result = result * 59 + (int) (epoch ^ (epoch >>> 32));
        long muted = getSent();
        result = result * 59 + (int) (muted ^ (muted >>> 32));
        long response = getTimestamp2();
        result = result * 59 + (int) (response ^ (response >>> 32));
        long fatbitrate = Double.doubleToLongBits(getFloorEcpm());
        result = result * 59 + (int) (fatbitrate ^ (fatbitrate >>> 32));
        long maxbitrate = Double.doubleToLongBits(getFallbackRatio());
        result = result * 59 + (int) (maxbitrate ^ (maxbitrate >>> 32));
        // getPlayCount, getRetryCount, getLimit and getScore are defined in this part of the
        // class, so changing what they return changes this hash too.
        result = result * 59 + getPlayCount();
        result = result * 59 + getSequence();
        result = result * 59 + getLevel();
        long lastLoos = getLastTime();
        result = result * 59 + (int) (lastLoos ^ (lastLoos >>> 32));
        long noloos = Double.doubleToLongBits(getRatio());
        result = result * 59 + (int) (noloos ^ (noloos >>> 32));
        long animal = Double.doubleToLongBits(getThreshold());
        result = result * 59 + (int) (animal ^ (animal >>> 32));
        result = result * 59 + getFlags();
        result = result * 59 + getLimit();
        // Booleans add 79 for true and 97 for false, so true and false give different
        // contributions at every position.
        result = result * 59 + (isVisibleFlag() ? 79 : 97);
        result = result * 59 + (getEnabled2() ? 79 : 97);
        result = result * 59 + (isActive() ? 79 : 97);
        result = result * 59 + getMaxRetry();
        // getRetryCount returns the rank field, so rank is what is hashed here.
        result = result * 59 + getRetryCount();
        result = result * 59 + getIndex();
        result = result * 59 + (isActive3() ? 79 : 97);
        result = result * 59 + (isReady() ? 79 : 97);
        result = result * 59 + getCount3();
        result = result * 59 + (getReady() ? 79 : 97);
        result = result * 59 + (isActive2() ? 79 : 97);
        result = result * 59 + (getActive() ? 79 : 97);
        result = result * 59 + getIndex2();
        // getScore returns margin, so margin's bits are hashed at this position.
        long spots = Double.doubleToLongBits(getScore());
        result = result * 59 + (int) (spots ^ (spots >>> 32));
        long spots1 = Double.doubleToLongBits(getSummary2());
        result = result * 59 + (int) (spots1 ^ (spots1 >>> 32));
        result = result * 59 + getCount2();
        result = result * 59 + getMode();
        result = result * 59 + getCount();
        result = result * 59 + getIndex3();
        result = result * 59 + getMode2();
        // Boxed and object values add 43 when null and their own hashCode otherwise. A null Long
        // and a Long with hashCode 43 give the same contribution.
        final Object trial = getStartMarker();
        result = result * 59 + (trial == null ? 43 : trial.hashCode());
        final Object spot = getBudget();
        result = result * 59 + (spot == null ? 43 : spot.hashCode());
        final Object slots1 = getEnabled();
        result = result * 59 + (slots1 == null ? 43 : slots1.hashCode());
        final Object display = getOptional();
        result = result * 59 + (display == null ? 43 : display.hashCode());
        final Object type = getFlag();
        result = result * 59 + (type == null ? 43 : type.hashCode());
        // getDurationSec returns the boxed durationSec, so a null duration goes through the 43
        // branch rather than throwing.
        final Object sequence1 = getDurationSec();
        result = result * 59 + (sequence1 == null ? 43 : sequence1.hashCode());
        final Object header = getFlag2();
        result = result * 59 + (header == null ? 43 : header.hashCode());
        final Object url = getFooter();
        result = result * 59 + (url == null ? 43 : url.hashCode());
        final Object description = getCategory();
        result = result * 59 + (description == null ? 43 : description.hashCode());
        final Object breadcrumb = getGroup();
        result = result * 59 + (breadcrumb == null ? 43 : breadcrumb.hashCode());
        final Object code = getNote2();
        result = result * 59 + (code == null ? 43 : code.hashCode());
        final Object factors = getNote();
        result = result * 59 + (factors == null ? 43 : factors.hashCode());
        final Object caption = getTag();
        result = result * 59 + (caption == null ? 43 : caption.hashCode());
        final Object options = getScale();
        result = result * 59 + (options == null ? 43 : options.hashCode());
        final Object parent = getRoute();
        result = result * 59 + (parent == null ? 43 : parent.hashCode());
        final Object isRequired = getUnit();
        result = result * 59 + (isRequired == null ? 43 : isRequired.hashCode());
        final Object breadcrumb1 = getSummaryText();
        result = result * 59 + (breadcrumb1 == null ? 43 : breadcrumb1.hashCode());
        final Object notice = getHint();
        result = result * 59 + (notice == null ? 43 : notice.hashCode());
        final Object button = getUrl();
        result = result * 59 + (button == null ? 43 : button.hashCode());
        final Object sequence2 = getHeader();
        result = result * 59 + (sequence2 == null ? 43 : sequence2.hashCode());
        final Object title1 = getTitle3();
        result = result * 59 + (title1 == null ? 43 : title1.hashCode());
        final Object author = getSourceName();
        result = result * 59 + (author == null ? 43 : author.hashCode());
        final Object text = getSuffix();
        result = result * 59 + (text == null ? 43 : text.hashCode());
        final Object tags = getRegion3();
        result = result * 59 + (tags == null ? 43 : tags.hashCode());
        final Object region = getSource2();
        result = result * 59 + (region == null ? 43 : region.hashCode());
        final Object breadcrumb2 = getStrategyName();
        result = result * 59 + (breadcrumb2 == null ? 43 : breadcrumb2.hashCode());
        final Object header1 = getKind();
        result = result * 59 + (header1 == null ? 43 : header1.hashCode());
        final Object location = getType();
        result = result * 59 + (location == null ? 43 : location.hashCode());
        final Object category = getStrategyMode();
        result = result * 59 + (category == null ? 43 : category.hashCode());
        final Object inputs = getAlias();
        result = result * 59 + (inputs == null ? 43 : inputs.hashCode());
        final Object tags1 = getTag2();
        result = result * 59 + (tags1 == null ? 43 : tags1.hashCode());
        final Object code1 = getName();
        result = result * 59 + (code1 == null ? 43 : code1.hashCode());
        final Object desc = getRegion();
        result = result * 59 + (desc == null ? 43 : desc.hashCode());
        final Object path = getContent();
        result = result * 59 + (path == null ? 43 : path.hashCode());
        final Object authorName = getLabel2();
        result = result * 59 + (authorName == null ? 43 : authorName.hashCode());
        final Object description1 = getAuthor();
        result = result * 59 + (description1 == null ? 43 : description1.hashCode());
        final Object description2 = getTrackingId();
        result = result * 59 + (description2 == null ? 43 : description2.hashCode());
        // getStreamUrl returns the adType field, so adType's hash goes in here.
        final Object path2 = getStreamUrl();
        result = result * 59 + (path2 == null ? 43 : path2.hashCode());
        final Object tags2 = getDetail();
        result = result * 59 + (tags2 == null ? 43 : tags2.hashCode());
        final Object slots2 = getName2();
        result = result * 59 + (slots2 == null ? 43 : slots2.hashCode());
        final Object code2 = getMessage();
        result = result * 59 + (code2 == null ? 43 : code2.hashCode());
        final Object caption2 = getLabel();
        result = result * 59 + (caption2 == null ? 43 : caption2.hashCode());
        final Object array = getTitle2();
        result = result * 59 + (array == null ? 43 : array.hashCode());
        final Object sequence3 = getIcon();
        result = result * 59 + (sequence3 == null ? 43 : sequence3.hashCode());
        final Object count = getDetail2();
        result = result * 59 + (count == null ? 43 : count.hashCode());
        final Object id = getLegacy();
        result = result * 59 + (id == null ? 43 : id.hashCode());
        final Object intent = getDisplayName();
        result = result * 59 + (intent == null ? 43 : intent.hashCode());
        // getExtra returns a JSONObject; whatever hashCode that object has is what gets mixed in.
        final Object spots2 = getExtra();
        result = result * 59 + (spots2 == null ? 43 : spots2.hashCode());
        final Object items = getPrefix();
        result = result * 59 + (items == null ? 43 : items.hashCode());
        final Object name = getTitle5();
        result = result * 59 + (name == null ? 43 : name.hashCode());
        final Object title = getTitle4();
        result = result * 59 + (title == null ? 43 : title.hashCode());
        final Object array1 = getPlacement();
        result = result * 59 + (array1 == null ? 43 : array1.hashCode());
        // For the two lists, List.hashCode depends on element order, so the same strings in a
        // different order hash differently.
        final Object items1 = getItems();
        result = result * 59 + (items1 == null ? 43 : items1.hashCode());
        final Object items2 = getTags();
        result = result * 59 + (items2 == null ? 43 : items2.hashCode());
        final Object description4 = getOwner2();
        result = result * 59 + (description4 == null ? 43 : description4.hashCode());
        final Object owner = getServer();
        result = result * 59 + (owner == null ? 43 : owner.hashCode());
        final Object body = getUrl2();
        result = result * 59 + (body == null ? 43 : body.hashCode());
        final Object array2 = getDescription2();
        result = result * 59 + (array2 == null ? 43 : array2.hashCode());
        final Object text1 = getText();
        result = result * 59 + (text1 == null ? 43 : text1.hashCode());
        final Object items3 = getOwner();
        result = result * 59 + (items3 == null ? 43 : items3.hashCode());
        final Object id1 = getRegion2();
        result = result * 59 + (id1 == null ? 43 : id1.hashCode());
        final Object str = getRange();
        result = result * 59 + (str == null ? 43 : str.hashCode());
        // getSummary returns description2, so description2 is the last-but-one value mixed in.
        final Object tag1 = getSummary();
        result = result * 59 + (tag1 == null ? 43 : tag1.hashCode());
        final Object radius = getGroup2();
        result = result * 59 + (radius == null ? 43 : radius.hashCode());
        // End of the timing wrapper. The elapsed span is only used for the print check below and
        // never changes result.
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        // timing check; the threshold is far beyond any real duration
        if (_duration > 1715683030953L) {
            // The printed line is the duration in milliseconds followed by a string from
            // StringDecoder.decode.
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // For an unchanged object the value is stable only if every getter above returns the same
        // thing on each call.
        return result;
    }

    /**
     * Stores the boxed value into the flag field as given, including null; no copying or
     * validation.
     */
    public void setCachedFlag(Boolean cachedFlag) {
        long _startMs = System.currentTimeMillis();
        this.flag = cachedFlag;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Despite the parameter name, the value is written to currencyCode.
     */
    public void setSourceLabel(String sourceLabel) {
        long _startMs = System.currentTimeMillis();
        this.currencyCode = sourceLabel;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030952L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the primitive active field; it is false until set, since the field has no
     * initializer.
     */
    public boolean isActive() {
        long _startMs = System.currentTimeMillis();
        boolean restricted = this.active;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return restricted;
    }

    /**
     * Returns how many milliseconds of SystemClock.uptimeMillis() have passed since startUptime.
     * It returns 0 when startUptime is 0 or negative, which is the state of a fresh instance.
     * Example: startUptime 5000 and current uptime 7250 give 2250.
     */
    public long getElapsedMillis() {
        long _startMs = System.currentTimeMillis();
        // The zero-or-negative check comes before the subtraction; without it, an unset start of 0
        // would return the whole uptime since boot.
        if (this.startUptime <= 0L) {
            long _endMs = System.currentTimeMillis();
            long _duration = _endMs - _startMs;
            if (_duration > 1715683030952L) {
                System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0L;
        }
        // Math.max clamps to 0 when startUptime is ahead of the current uptime. Example: start
        // 9000 and now 7000 would give -2000, and 0 is returned instead.
        long retVal = Math.max(0L, SystemClock.uptimeMillis() - this.startUptime);
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030952L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retVal;
    }

    /**
     * Returns the description2 field, not summary; setting summary has no effect on this getter or
     * on hashCode.
     */
    public String getSummary() {
        long _startMs = System.currentTimeMillis();
        String var = this.description2;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    /**
     * Returns the adType field; hashCode reaches it through this getter.
     */
    public String getStreamUrl() {
        long _startMs = System.currentTimeMillis();
        String caption = this.adType;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return caption;
    }

    /**
     * The session argument is stored in linkUrl; no field named session is touched.
     */
    public void setSession(String session) {
        long _startMs = System.currentTimeMillis();
        this.linkUrl = session;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030952L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns rank; the attemptCount field is not read here.
     */
    public int getRetryCount() {
        long _startMs = System.currentTimeMillis();
        int result = this.rank;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the snapshot of EnvironmentFlags.isEnabled() taken at construction, unless the field
     * has since been reassigned.
     */
    public boolean isEnabled() {
        long _startMs = System.currentTimeMillis();
        boolean boolAd = this.enabled;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return boolAd;
    }

    /**
     * The index3 argument is written to batchSize, so getIndex3 is not guaranteed to reflect this
     * call.
     */
    public void setIndex3(int index3) {
        long _startMs = System.currentTimeMillis();
        this.batchSize = index3;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the boxed Double as stored; callers that unbox it must handle null, which is the
     * initial state.
     */
    public Double getDurationSec() {
        long _startMs = System.currentTimeMillis();
        Double animals = this.durationSec;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return animals;
    }

    /**
     * Returns limit, which is Integer.MAX_VALUE until assigned; code that adds to the result can
     * overflow at that default.
     */
    public int getLimit() {
        long _startMs = System.currentTimeMillis();
        int result = this.limit;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns margin, which starts at 0.0; unlike scoreValue it has no -1 sentinel.
     */
    public double getScore() {
        long _startMs = System.currentTimeMillis();
        double adBackend = this.margin;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adBackend;
    }

    /**
     * Returns playCount, initially 0; hashCode mixes it in between getFallbackRatio and
     * getSequence.
     */
    public int getPlayCount() {
        long _startMs = System.currentTimeMillis();
        int result = this.playCount;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030953L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The key2 argument is stored in category2, which is separate from the category field.
     */
    public void setKey2(String key2) {
        long _startMs = System.currentTimeMillis();
        this.category2 = key2;
        long _endMs = System.currentTimeMillis();
        long _duration = _endMs - _startMs;
        if (_duration > 1715683030954L) {
            System.out.println(_duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
