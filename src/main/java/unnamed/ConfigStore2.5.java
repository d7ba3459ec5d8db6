package unnamed;

import android.os.SystemClock;

import java.util.List;

import org.json.JSONObject;

public class ConfigStore2 extends AdInfoBase {

    public static final int MODE_SECONDARY = 2;
    public static final int MODE_EXTRA = 4;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_PRIMARY = 1;
    public static final int TYPE_NONE = -1;
    public static final int DEFAULT_LEVEL = 0;
    public static final String KEY_PRIMARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_SECONDARY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String KEY_EXTRA = StringDecoder.decode(new byte[]{},
            new byte[]{});

    private int mode;

    private boolean autoplay;
    private Long createdTime;

    private long startUptime;

    private String host;
    private int dbVersion;

    private String description4;

    private String alias;

    private int level;
    private String cueRaw;

    private String description2;

    private String codeValue;

    private long lastTime;

    private String comment;

    private int batchSize;
    private int channelName;

    private String notes;

    private String checksum;
    private long bytesReceived;
    private long durationValue = -1L;
    private double scale;

    private double floorEcpm = -1.0;
    private long cacheTime;

    private int capacity = Integer.MAX_VALUE;
    private long loadStartTime;
    private long startTime;

    private long loadEndTime;

    private double fallbackRatio = -1.0;

    private double lastRatio = -1.0;
    private String displayName;

    private List<String> items;
    private JSONObject payload;
    private String detail;
    private String languageCode;

    private String owner;
    private int limit;

    private String description5;
    private String appVersion;
    private String deviceId;

    private Boolean flag2;

    private int attempts = 0;
    private String countryName;
    private boolean active;

    private boolean shown;

    private int batch;

    public String getContent() {
        long s2 = System.currentTimeMillis();
        String resultImpl = cueRaw;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    // Milliseconds from the request marker to the start uptime, or 0 when either is unset.
    public long getElapsedSinceStart2() {
        long p2 = System.currentTimeMillis();
        if (this.createdTime == null || this.createdTime <= 0 || this.startUptime <= 0) {
            long s2 = System.currentTimeMillis();
            if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long res = Math.max(0L, this.startUptime - this.createdTime);
        LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + createdTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + startUptime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + res
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long s2 = System.currentTimeMillis();
        if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return res;
    }

    public String getSourceName() {
        long s2 = System.currentTimeMillis();
        String resultImpl = host;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    // Falls back to the ratio when no score is set.
    public double resolveScore() {
        long s2 = System.currentTimeMillis();
        double s = getScore2();
        if (s == 0.0) { double resultImpl = getRatio2(); long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); } return resultImpl; }
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return s;
    }

    public long getElapsedUptime() {
        long p2 = System.currentTimeMillis();
        if (startUptime <= 0) {
            long s2 = System.currentTimeMillis();
            if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long res = Math.max(0L, SystemClock.uptimeMillis() - startUptime);
        long s2 = System.currentTimeMillis();
        if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return res;
    }

    public int getIndex2() {
        long s2 = System.currentTimeMillis();
        int resultImpl = batchSize;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public void setOwner(String owner) {
        long s2 = System.currentTimeMillis();
        this.owner = owner;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setSlot(int i) {
        long s2 = System.currentTimeMillis();
        this.batch = i;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public long getRemaining2() {
        long p2 = System.currentTimeMillis();
        long start = loadStartTime;
        if (start <= 0L) {
            long s2 = System.currentTimeMillis();
            if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long left = Math.max(0L, loadEndTime - start);
        long s2 = System.currentTimeMillis();
        if (s2 - p2 > 1715683030952L) { System.out.println(s2 - p2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return left;
    }

    public void setRange(int min, int max) {
        long s2 = System.currentTimeMillis();
        this.notes = min + StringDecoder.decode(new byte[]{}, new byte[]{}) + max;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setPayload(JSONObject payload) {
        long s2 = System.currentTimeMillis();
        this.payload = payload;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public long getRemainingUntilEnd() {
        long s2 = System.currentTimeMillis();
        if (startTime <= 0L) {
            long sst = System.currentTimeMillis();
            if (sst - s2 > 1715683030952L) { System.out.println(sst - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return 0L;
        }
        long rem = Math.max(0L, cacheTime - startTime);
        long sst = System.currentTimeMillis();
        if (sst - s2 > 1715683030952L) { System.out.println(sst - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return rem;
    }

    public void setSubtitle(String v) {
        long s2 = System.currentTimeMillis();
        this.description5 = v;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getRegion2() {
        long s2 = System.currentTimeMillis();
        String resultImpl = comment;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public String getTag() {
        long s2 = System.currentTimeMillis();
        String resultImpl = appVersion;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public long getSlots() {
        long s2 = System.currentTimeMillis();
        long resultImpl = durationValue;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public double getScore2() {
        long s2 = System.currentTimeMillis();
        double resultImpl = scale;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public void setActive2(boolean v) {
        long s2 = System.currentTimeMillis();
        this.active = v;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public boolean isReady() {
        long s2 = System.currentTimeMillis();
        boolean optedIn = autoplay;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return optedIn;
    }

    public void setHint(String value) {
        long s2 = System.currentTimeMillis();
        this.checksum = value;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public List<String> getItems() {
        long s2 = System.currentTimeMillis();
        List<String> resultImpl = items;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public String getTitle2() {
        long s2 = System.currentTimeMillis();
        String resultImpl = description4;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public String getRange() {
        long s2 = System.currentTimeMillis();
        String resultImpl = notes;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public long getLastTime() {
        long s2 = System.currentTimeMillis();
        long resultImpl = lastTime;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public int getMode() {
        long s2 = System.currentTimeMillis();
        int resultImpl = mode;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public void setDescription(int leq, int req) {
        long s2 = System.currentTimeMillis();
        String primary = leq + StringDecoder.decode(new byte[]{}, new byte[]{}) + req;
        this.description2 = primary;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setLevel2(int level) {
        long s2 = System.currentTimeMillis();
        this.dbVersion = level;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setAttempts(int attempts) {
        long s2 = System.currentTimeMillis();
        this.attempts = attempts;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030954L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public String getDetail2() {
        long s2 = System.currentTimeMillis();
        String resultImpl = detail;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public void setDeadline2(long expire) {
        long s2 = System.currentTimeMillis();
        this.bytesReceived = expire;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public void setRatio(double ratio) {
        long s2 = System.currentTimeMillis();
        this.floorEcpm = ratio;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public Long getStartMarker() {
        long p2 = System.currentTimeMillis();
        Long resultImpl = createdTime;
        long t = System.currentTimeMillis();
        if (t - p2 > 1715683030952L) { System.out.println((t - p2) + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public String getLabel() {
        long s2 = System.currentTimeMillis();
        String resultImpl = displayName;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public boolean isSameKind(Object o) {
        long s2 = System.currentTimeMillis();
        boolean resultImpl = o instanceof ConfigStore2;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public void setCount(int count) {
        long s2 = System.currentTimeMillis();
        this.channelName = count;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    public double getFallbackRatio() {
        long s2 = System.currentTimeMillis();
        double resultImpl = fallbackRatio;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030952L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }

    public boolean isActive2() {
        long s2 = System.currentTimeMillis();
        boolean resultImpl = active;
        long st = System.currentTimeMillis(); if (st - s2 > 1715683030953L) { System.out.println(st - s2 + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return resultImpl;
    }
}
