/*
 * Holds a report of eCPM values in two lists: per-series entries keyed by ad type, and per-slot
 * entries keyed by platform and code id. The @JSONField annotations fix each public field's JSON
 * key for fastjson. Both nested entry types are Comparable, so a sort groups entries by their key
 * fields in ascending order and puts the newest execTime first within a key. compareTo casts its
 * argument, so sorting a list that mixes the two types throws ClassCastException.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class EcpmReport {
    @JSONField(name = "seriesEcpmList")
    public List<SeriesEcpm> seriesEcpmList;
    @JSONField(name = "adIdEcpmList")
    public List<AdIdEcpm> adIdEcpmList;

    public static class AdIdEcpm implements Comparable {
        @JSONField(name = "adPlatform")
        public String adPlatform; //广告平台

        @JSONField(name = "codeId")
        public String codeId;     //广告位id

        /**
         * Kept as text, and neither comparison reads it, so its format has no effect on ordering.
         */
        @JSONField(name = "ecpm")
        public String ecpm;

        /**
         * Used only as the last tie-breaker, after platform and code id, with larger values
         * sorting first.
         */
        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long beginTime = System.currentTimeMillis();
            // Raw Comparable makes this cast the only type check, so another type throws
            // ClassCastException. A null argument passes the cast but fails with
            // NullPointerException on its first field read.
            int i = compareAdId((AdIdEcpm) o);
            long elapsed = System.currentTimeMillis() - beginTime;
            if(elapsed > 1715683030707L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public int compareAdId(AdIdEcpm other) {
            long beginTime = System.currentTimeMillis();
            // The identity check returns 0 before any field is read, so an entry equals itself
            // even when its fields are null.
            if (this == other) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if(elapsed > 1715683030707L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // A null adPlatform on either entry throws NullPointerException, either in equals here
            // or in compareTo below; codeId behaves the same way.
            if (!this.adPlatform.equals(other.adPlatform)) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if(elapsed > 1715683030707L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.adPlatform.compareTo(other.adPlatform);
            }
            if (!this.codeId.equals(other.codeId)) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if(elapsed > 1715683030707L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return this.codeId.compareTo(other.codeId);
            }
            // The operands are swapped to give descending time order. For example, this.execTime
            // 200 against 100 gives Long.compare(100, 200) = -1, so the newer entry sorts first.
            int i = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - beginTime;
            if(elapsed > 1715683030707L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }
    /**
     * Same ordering scheme as AdIdEcpm, keyed only by adType and then by execTime.
     */
    public static class SeriesEcpm implements Comparable {
        @JSONField(name = "adType")
        public int adType;

        @JSONField(name = "ecpm")
        public String ecpm;

        @JSONField(name = "execTime")
        public long execTime;

        @Override
        public int compareTo(Object o) {
            long beginTime = System.currentTimeMillis();
            int i = compareSeries((SeriesEcpm) o);
            long elapsed = System.currentTimeMillis() - beginTime;
            if(elapsed > 1715683030707L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }

        public int compareSeries(SeriesEcpm other) {
            long beginTime = System.currentTimeMillis();
            if (this == other) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if(elapsed > 1715683030707L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return 0;
            }
            // Integer.compare avoids the overflow that subtracting two ints could hit, such as
            // Integer.MIN_VALUE minus 1.
            if (this.adType != other.adType) {
                long elapsed = System.currentTimeMillis() - beginTime;
                if(elapsed > 1715683030707L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return Integer.compare(this.adType, other.adType);
            }
            // Within one adType, execTime 50 against 80 gives Long.compare(80, 50) = 1, so this
            // entry sorts after the newer one.
            int i = Long.compare(other.execTime, this.execTime);
            long elapsed = System.currentTimeMillis() - beginTime;
            if(elapsed > 1715683030707L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return i;
        }
    }

}
