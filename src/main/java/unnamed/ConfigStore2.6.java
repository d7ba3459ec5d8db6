package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Each accessor measures its own running time and prints it when it exceeds a fixed threshold.
 */
public class ConfigStore2 extends AdInfoBase {

    private String category;
    private int count;
    private String fullscreen;
    private int playCount;
    private String description5;
    private String category2;
    private String countryName;
    private String iconUrl;
    private String hint;
    private String deviceModel;
    private String author;
    private String description3;
    private String countryName2;
    private int bannerSlot;
    private String cpAdPosIdValue;
    private String accountId;
    private long startUptime;
    private String deviceId;
    private String author2;
    private String caption3;
    private String title2;
    private String key;
    private String displayName;
    private String checksum;
    private String bufferRatio;
    private int attempts = 0;
    private String middleName;
    private double heightValue;
    private int frameRate;
    private long expiresAt;
    private String emailAddress;
    private int attemptCount;
    private String description2;
    private String comment;
    private boolean dirty;
    private int index = -1;
    public static final int LEVEL_NONE = 0;
    public static final int LEVEL_LOW = 1;
    public static final int LEVEL_MID = 2;
    public static final int LEVEL_TOP = 3;
    private String alias3;
    private String linkUrl;
    @Deprecated
    private String legacy;
    private String albumName;
    private long bytesReceived;
    private int index2;
    private long startTime;
    private int rank;
    private String alias2;
    private String chapterName;
    private String artistName;
    private String badge;
    private List<String> items;

    public int getCount2() {
        long a = System.currentTimeMillis();
        int ret = this.count;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getName2() {
        long a = System.currentTimeMillis();
        String ret = this.category2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRegion(String p) {
        long a = System.currentTimeMillis();
        this.description3 = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setPriority2(int p) {
        long a = System.currentTimeMillis();
        this.playCount = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getCategory() {
        long a = System.currentTimeMillis();
        String ret = this.category;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getSuffix() {
        long a = System.currentTimeMillis();
        String ret = this.linkUrl;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setLevel3(int p) {
        long a = System.currentTimeMillis();
        this.attemptCount = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getDescription2() {
        long a = System.currentTimeMillis();
        String ret = this.description5;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getNote2() {
        long a = System.currentTimeMillis();
        String ret = this.iconUrl;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getIcon() {
        long a = System.currentTimeMillis();
        String ret = this.artistName;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getUrl2() {
        long a = System.currentTimeMillis();
        String ret = this.fullscreen;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setEnabled2(boolean p) {
        long a = System.currentTimeMillis();
        this.dirty = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLabel3(String s) {
        long a = System.currentTimeMillis();
        this.accountId = s;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getFlags() {
        long a = System.currentTimeMillis();
        int ret = this.attempts;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Deprecated
    public String getLegacy() {
        long a = System.currentTimeMillis();
        String ret = this.legacy;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getAuthor() {
        long a = System.currentTimeMillis();
        String ret = this.author;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setRoute(String p) {
        long a = System.currentTimeMillis();
        this.countryName2 = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getScore3() {
        long a = System.currentTimeMillis();
        int ret = this.bannerSlot;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getLabel2() {
        long a = System.currentTimeMillis();
        String ret = this.accountId;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setScore(int p) {
        long a = System.currentTimeMillis();
        this.bannerSlot = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setNote(String p) {
        long a = System.currentTimeMillis();
        this.iconUrl = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setComment(String p) {
        long a = System.currentTimeMillis();
        this.comment = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public int getIndex3() {
        long a = System.currentTimeMillis();
        int ret = this.index;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public int getSequence() {
        long a = System.currentTimeMillis();
        int ret = this.index2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setTitle2(String p) {
        long a = System.currentTimeMillis();
        this.cpAdPosIdValue = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setKey(String s) {
        long a = System.currentTimeMillis();
        this.key = s;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setSummary2(String p) {
        long a = System.currentTimeMillis();
        this.displayName = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getHeader() {
        long a = System.currentTimeMillis();
        String ret = this.checksum;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setSource3(String p) {
        long a = System.currentTimeMillis();
        this.bufferRatio = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getTimestamp2() {
        long a = System.currentTimeMillis();
        long ret = this.startUptime;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setValue(String p) {
        long a = System.currentTimeMillis();
        this.deviceId = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getPrefix() {
        long a = System.currentTimeMillis();
        String ret = this.middleName;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void buildDump(Map<String, Double> map) {
        long a = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (map != null) {
            for (Map.Entry<String, Double> e : map.entrySet()) {
                sb.append(e.getKey());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb.append(e.getValue());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        this.countryName = sb.toString();
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setIndex(int i) {
        long a = System.currentTimeMillis();
        this.index = i;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public double getRatio2() {
        long a = System.currentTimeMillis();
        double ret = this.heightValue;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getRoute() {
        long a = System.currentTimeMillis();
        String ret = this.countryName2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setHint2(String p) {
        long a = System.currentTimeMillis();
        this.hint = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setItems(List<String> p) {
        long a = System.currentTimeMillis();
        this.items = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTag2() {
        long a = System.currentTimeMillis();
        String ret = this.deviceModel;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setPrefix(String p) {
        long a = System.currentTimeMillis();
        this.middleName = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getTitle3() {
        long a = System.currentTimeMillis();
        String ret = this.cpAdPosIdValue;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public void setSubtitle2(String s) {
        long a = System.currentTimeMillis();
        this.emailAddress = s;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setMaxSize(long p) {
        long a = System.currentTimeMillis();
        this.expiresAt = p;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030954L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getFooter() {
        long a = System.currentTimeMillis();
        String ret = this.author2;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030952L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getOwner2() {
        long a = System.currentTimeMillis();
        String ret = this.chapterName;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public String getGroup() {
        long a = System.currentTimeMillis();
        String ret = this.alias3;
        long b = System.currentTimeMillis();
        long diff = b - a;
        if (diff > 1715683030953L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
