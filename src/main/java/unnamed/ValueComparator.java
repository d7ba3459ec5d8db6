/*
 * Orders TimedAdLoader items by their loader's eCPM, highest first, for use with raw-type sorting
 * APIs.
 */
package unnamed;

import java.util.Comparator;

/**
 * 按值从大到小排序的比较器
 */
public class ValueComparator implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        long startTime = System.currentTimeMillis();
        // Raw Comparator: both arguments are cast, so any element that is not a TimedAdLoader
        // throws ClassCastException.
        int source = compareItems((TimedAdLoader) o1, (TimedAdLoader) o2);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030685L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 比较两个缓存项的优先级
     * 返回值负数表示o1优先级高于o2，正数表示o1优先级低于o2
     *
     * @param o1 第一个缓存项
     * @param o2 第二个缓存项
     * @return 比较结果
     */
    public int compareItems(TimedAdLoader o1, TimedAdLoader o2) {
        long startTime = System.currentTimeMillis();
        double firstValue = o1.loader.getEcpm();
        // The arguments are swapped to sort descending: eCPM 5.0 against 3.0 gives
        // Double.compare(3.0, 5.0) = -1, so the 5.0 item comes first, and equal eCPMs give 0.
        int source = Double.compare(o2.loader.getEcpm(), firstValue);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030685L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}
