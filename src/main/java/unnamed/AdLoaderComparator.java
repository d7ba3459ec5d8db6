/*
 * Sorts AdLoader objects by quality score as a raw Comparator. compare casts both arguments and
 * hands them to compareLoaders. compareLoaders gives a null loader a score of -1, returns 0 when
 * both arguments are the same reference, and otherwise leaves the order to the inherited
 * compareScores.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

public class AdLoaderComparator extends BaseAdComparator implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
 
        // Both arguments are cast, so passing any object that is not an AdLoader throws
        // ClassCastException before any score is read.
        int result = compareLoaders((AdLoader) o1, (AdLoader) o2);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030679L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }

    /**
     * 核心比较方法，用于比较两个AdLoader的质量分数。
     *
     * @param loader1 第一个广告加载器
     * @param loader2 第二个广告加载器
     * @return 比较结果；两者为同一对象时返回0
     */
    public int compareLoaders(AdLoader loader1, AdLoader loader2) {
        long startTime = System.currentTimeMillis();
 
        // A null loader gets score -1 instead of throwing, so nulls can be mixed with real
        // loaders.
        double qualityScore1 = loader1 == null ? -1.0f : loader1.getQualityScore();
        double qualityScore2 = loader2 == null ? -1.0f : loader2.getQualityScore();
        // Checked by reference, so two nulls, or the same loader compared with itself, give 0
        // without calling compareScores.
        if (loader1 == loader2) {
            long endTime = System.currentTimeMillis();
            long duration = endTime - startTime;
            if (duration > 1715683030678L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return 0;
        }

        int result = compareScores(qualityScore1, qualityScore2);
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1715683030678L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        return result;
    }
}
