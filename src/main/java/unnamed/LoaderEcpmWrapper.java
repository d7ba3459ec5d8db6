/*
 * Wraps an ad loader so that a collection of them can be ordered by eCPM, highest first. compareTo
 * casts its argument to this wrapper and hands off to compareEcpm, which reads getEcpm from both
 * loaders. toString shows the loader's ids, source name and bidding price. Every method times
 * itself and prints the duration only past a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class LoaderEcpmWrapper implements Comparable {

    /**
     * Set once in the constructor. compareEcpm and toString dereference it without a null check.
     */
    public final AdLoader loader;

    public LoaderEcpmWrapper(AdLoader loader) {
        this.loader = loader;
    }

    @Override
    public int compareTo(Object obj) {

        long startTime = System.currentTimeMillis();
        // An argument that is not a LoaderEcpmWrapper throws ClassCastException at this cast.
        int result = compareEcpm((LoaderEcpmWrapper) obj);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public int compareEcpm(LoaderEcpmWrapper another) {
        long startTime = System.currentTimeMillis();
        // The same loader instance compares as equal without reading its eCPM.
        if (loader == another.loader) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030925L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        double ecpm = loader.getEcpm();
        double ecpm2 = another.loader.getEcpm();
        // The order is reversed so a higher eCPM sorts first. For example, 3.0 against 2.0 returns
        // -1, which places this wrapper ahead.
        if (ecpm > ecpm2) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030925L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else if (ecpm < ecpm2) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715683030925L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Two different loaders with equal eCPM still return 1, so such a pair never compares as
        // equal.
        return 1;
    }

    @Override
    public String toString() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getBiddingPrice() +
                '}';
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715683030925L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
