/*
 * Abstract holder for an ad's descriptive data: eleven private fields for cover URL, source, SDK
 * version, title, ad code, token, app name, priority, placement id, description and class name,
 * each with its own getter and setter. Every accessor wraps its single read or write the same way:
 * it notes the wall-clock time, performs the access, and compares the elapsed milliseconds with a
 * fixed limit, printing them only if the limit is exceeded. The accessors share no state beyond
 * the fields and need no call order. Values are stored as given with no validation, so null and
 * empty strings pass through unchanged.
 */
package unnamed;

/**
 * 广告信息基类。各访问方法附带耗时检测，耗时超过阈值时输出到标准输出。
 */
public abstract class AdInfoBase {
    private String coverUrl;
    private String source;
    private String sdkVersion;
    private String title;
    private String adCode;
    private String token;
    private String appName;
    /**
     * The only numeric field; it reads as 0 until setPriority runs, whereas the String fields read
     * as null until set.
     */
    private int mPriority;
    private String placementId;
    private String description;
    private String className;

    /**
     * No checks are made on the code, so a later getAdCode returns exactly what was passed, null
     * included.
     */
    public void setAdCode(String adCode) {
        // Timing starts before the assignment so the measured span covers just this one store.
        long start = System.currentTimeMillis();
        this.adCode = adCode;
        // Both readings from System.currentTimeMillis are wall-clock milliseconds; for example
        // start 1000 and end 1002 give elapsed 2, and a clock moved backwards between the readings
        // gives a negative value.
        long elapsed = System.currentTimeMillis() - start;
        // The limit is a fixed long literal shared by every accessor in this class; the branch is
        // taken only when elapsed is strictly greater, so values at or below it print nothing.
        if (elapsed > 1715683030951L) {
            // The printed line is the elapsed count followed by the decoded text, written to
            // standard output rather than a logger.
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle() {
        long start = System.currentTimeMillis();
        // The field is copied to a local first, so the value returned is the one read before the
        // timing check rather than a second read.
        String title = this.title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    public void setTitle(String title) {
        long start = System.currentTimeMillis();
        this.title = title;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Setting source and reading it back through getSource returns the same string instance.
     */
    public void setSource(String source) {
        long start = System.currentTimeMillis();
        this.source = source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAppName() {
        long start = System.currentTimeMillis();
        String appName = this.appName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    public String getCoverUrl() {
        long start = System.currentTimeMillis();
        String coverUrl = this.coverUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return coverUrl;
    }

    public void setPriority(int priority) {
        long start = System.currentTimeMillis();
        // Any int is accepted, including negative values; nothing in this class orders ads by it.
        this.mPriority = priority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String description = this.description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return description;
    }

    public String getSource() {
        long start = System.currentTimeMillis();
        String source = this.source;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    public void setDescription(String description) {
        long start = System.currentTimeMillis();
        this.description = description;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getPriority() {
        long start = System.currentTimeMillis();
        // Returned as a primitive, so an unset priority yields 0 rather than null.
        int priority = this.mPriority;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priority;
    }

    public void setAppName(String appName) {
        long start = System.currentTimeMillis();
        this.appName = appName;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSdkVersion(String sdkVersion) {
        long start = System.currentTimeMillis();
        this.sdkVersion = sdkVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The class name is kept as a plain string; nothing in this class loads or checks it.
     */
    public void setClassName(String className) {
        long start = System.currentTimeMillis();
        this.className = className;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getClassName() {
        long start = System.currentTimeMillis();
        String className = this.className;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return className;
    }

    /**
     * Overwrites any earlier cover URL; no format check is applied to the string.
     */
    public void setCoverUrl(String coverUrl) {
        long start = System.currentTimeMillis();
        this.coverUrl = coverUrl;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdCode() {
        long start = System.currentTimeMillis();
        String adCode = this.adCode;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCode;
    }

    public String getPlacementId() {
        long start = System.currentTimeMillis();
        String placementId = this.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    public String getSdkVersion() {
        long start = System.currentTimeMillis();
        String sdkVersion = this.sdkVersion;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sdkVersion;
    }

    /**
     * Stored as given; within this class the token is exposed only through getToken.
     */
    public void setToken(String token) {
        long start = System.currentTimeMillis();
        this.token = token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getToken() {
        long start = System.currentTimeMillis();
        String token = this.token;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    /**
     * Follows the same timing pattern as every other accessor; repeated calls simply overwrite the
     * previous placement id.
     */
    public void setPlacementId(String placementId) {
        long start = System.currentTimeMillis();
        this.placementId = placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030951L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
