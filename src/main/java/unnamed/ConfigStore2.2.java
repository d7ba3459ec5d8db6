package unnamed;

import java.util.List;

public class ConfigStore2 extends AdInfoBase {
    public static final int LEVEL_HIGH = 2, LEVEL_MAX = 2, LEVEL_NONE = 0;

    public static final String ENCODED_TAG_B = StringDecoder.decode(
        new byte[] {},
        new byte[] {}
    );

    private int attempts = 0;
    private String category, caption;
    private boolean dirty, enabled, active, enabled2 = ConfigManager.isFeatureEnabled(), active2, active4;

    private String label, name, captionText, authorName, albumName,
        imageAlbumName, musicAlbumName, badge;

    private String message, hint;
    private List<String> tags;

    private Boolean flag2, optional;

    private Double durationSec, budget;
    private long cacheTime, startTime, startUptime, createdAt;

    private Boolean flag = null;

    private int mode, mode2, count, frameRate, limit2;

    private double ratio, scale, bonusValue = -1.0, margin, lastRatio = -1.0;

    private String appVersion, code, caption3, alias3;

    private String iconUrl, authorUrl, path, currencyCode, host, description4, carrier,
        networkType;

    private String author, author2;

    public void setDescription2(String description4) {long performanceStart = System.currentTimeMillis();

        this.description4 = description4;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setActive(boolean active4) {long performanceStart = System.currentTimeMillis();

        this.active4 = active4;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setCaption(String caption) {long performanceStart = System.currentTimeMillis();

        this.caption = caption;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setAlias(String alias3) {long performanceStart = System.currentTimeMillis();

        this.alias3 = alias3;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public long getTimestamp() {long performanceStart = System.currentTimeMillis();long result = cacheTime;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setPriority(int priority) {long performanceStart = System.currentTimeMillis();
        mode = priority;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setRetryCount(int frameRate) {long performanceStart = System.currentTimeMillis();

        this.frameRate = frameRate;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public boolean getVisible() {long performanceStart = System.currentTimeMillis();boolean result = dirty;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setLimit(int limit2) {long performanceStart = System.currentTimeMillis();

        this.limit2 = limit2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public boolean getEnabled2() {long performanceStart = System.currentTimeMillis();boolean result = enabled;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public String getRegion() {long performanceStart = System.currentTimeMillis();String result = currencyCode;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setBudget(Double budget) {long performanceStart = System.currentTimeMillis();this.budget = budget;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public double getThreshold() {long performanceStart = System.currentTimeMillis();double result = lastRatio;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setReady(boolean enabled) {long performanceStart = System.currentTimeMillis();
        this.enabled2 = enabled;

        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setSummary(String appVersion) {long performanceStart = System.currentTimeMillis();
        this.appVersion = appVersion;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setDeadline(long startTime) {long performanceStart = System.currentTimeMillis();

        this.startTime = startTime;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setOffset(long startUptime) {long performanceStart = System.currentTimeMillis();

        this.startUptime = startUptime;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setPath(String path) {long performanceStart = System.currentTimeMillis();

        this.path = path;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setLabel2(String label) {long performanceStart = System.currentTimeMillis();
        this.label = label;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getType() {long performanceStart = System.currentTimeMillis();String result = albumName;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public String getKind() {long performanceStart = System.currentTimeMillis();String badge = this.badge;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return badge;
            }

    public void setCode(String code) {long performanceStart = System.currentTimeMillis();

        this.code = code;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getUnit() {long performanceStart = System.currentTimeMillis();

        String unit = captionText;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return unit;
    }

    public void setFlag(Boolean flag2) {long performanceStart = System.currentTimeMillis();

        this.flag2 = flag2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setEnabled(boolean enabled) {long performanceStart = System.currentTimeMillis();
        this.enabled = enabled;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getHint() {long performanceStart = System.currentTimeMillis();
        String hint = this.hint;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return hint;
    }

    public String getMessage() {long performanceStart = System.currentTimeMillis();
        String message = this.message;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return message;
    }

    public List<String> getTags() {long performanceStart = System.currentTimeMillis();
        List<String> tags = this.tags;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return tags;
    }

    public void setType(String albumName) {long performanceStart = System.currentTimeMillis();
        this.albumName = albumName;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setAuthor(String author2) {long performanceStart = System.currentTimeMillis();
        this.author2 = author2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getName() {long performanceStart = System.currentTimeMillis();String result = name;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setTitle3(String author) {long performanceStart = System.currentTimeMillis();
        this.author = author;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public boolean getActive() {long performanceStart = System.currentTimeMillis();
        boolean active4 = this.active4;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return active4;
    }

    public long getCreatedAt() {long performanceStart = System.currentTimeMillis();long result = createdAt;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public Boolean getOptional() {long performanceStart = System.currentTimeMillis();Boolean result = optional;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public String getDetail() {long performanceStart = System.currentTimeMillis();
        String detail = this.caption3;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return detail;
    }

    public Double getBudget() {long performanceStart = System.currentTimeMillis();Double result = budget;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public void setSize(int mode2) {long performanceStart = System.currentTimeMillis();

        this.mode2 = mode2;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public boolean getReady() {long performanceStart = System.currentTimeMillis();if (ConfigManager.isFeatureEnabled()) {
            boolean result = enabled2;
            long performanceDuration = System.currentTimeMillis() - performanceStart;
                    if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            return result;
        } else {long performanceDuration = System.currentTimeMillis() - performanceStart;
                    if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return false;}
        }

    public void setVersion(int version) {long performanceStart = System.currentTimeMillis();
        this.count = version;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public String getNote() {long performanceStart = System.currentTimeMillis();String result = networkType;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}return result;
            }

    public double getRatio() {long performanceStart = System.currentTimeMillis();double bonusValue = this.bonusValue;
        long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030953L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
        return bonusValue;
    }

    public void setScale(double ratio) {long performanceStart = System.currentTimeMillis();
        this.ratio = ratio;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030952L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setMessage(String message) {long performanceStart = System.currentTimeMillis();

        this.message = message;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

    public void setThreshold(double ratio) {long performanceStart = System.currentTimeMillis();
        this.lastRatio = ratio;long performanceDuration = System.currentTimeMillis() - performanceStart;
                if (performanceDuration > 1715683030954L) {System.out.println(performanceDuration + StringDecoder.decode(new byte[] {}, new byte[] {}));}
            }

}
