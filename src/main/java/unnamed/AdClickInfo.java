/*
 * Gson-mapped record of an ad click: the clicked app's package name, the click time, and a title.
 * isClickExpired judges the click's age against the current wall-clock time. The accessors wrap
 * plain field access in the same elapsed-time print used elsewhere.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickInfo {

    /**
     * Serialized under an explicit key equal to the field name, so renaming the field does not
     * change the JSON key.
     */
    @SerializedName("adAppPackageName")
    private String adAppPackageName;

    @SerializedName("clickTime")
    private long clickTime;

    private String adTitle;

    public void setAdAppPackageName(String adAppPackageName) {
        final long startTime = System.currentTimeMillis();
        this.adAppPackageName = adAppPackageName;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        final long startTime = System.currentTimeMillis();
        final long result = clickTime;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setClickTime(long clickTime) {
        final long startTime = System.currentTimeMillis();
        this.clickTime = clickTime;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Compares wall-clock time against clickTime, so clickTime must be in epoch milliseconds.
     * Example: a click at 1,000,000 ms counts as expired from 260,200,000 ms on, because the
     * boundary is inclusive. An unset clickTime of 0 always reads as expired.
     */
    public boolean isClickExpired() {
        final long startTime = System.currentTimeMillis();
        // 点击时间距今已满 3 天
        boolean result = System.currentTimeMillis() - this.clickTime >= 259200000L;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdTitle() {
        final long startTime = System.currentTimeMillis();
        final String result = adTitle;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public String getAdAppPackageName() {
        final long startTime = System.currentTimeMillis();
        final String result = adAppPackageName;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setAdTitle(String adTitle) {
        final long startTime = System.currentTimeMillis();
        this.adTitle = adTitle;
        final long endTime = System.currentTimeMillis();
        final long costTime = endTime - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        final long startTime = System.currentTimeMillis();
        final String result = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                adAppPackageName + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                "}";
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715683030844L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
