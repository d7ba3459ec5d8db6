/*
 * Holds a set of ad counters and revenue figures that fastjson maps to and from the JSON keys
 * named in the @JSONField annotations, with toString giving a one-line dump of every field.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AdStats {

    /**
     * Counters and dataTime start at 0, while the three String fields start as null and keep their
     * values as text rather than parsed numbers.
     */
    @JSONField(name = "splashShowCount")
    public long splashShowCount = 0L;
    @JSONField(name = "firstRewardVideoEcpm")
    public String firstRewardVideoEcpm;
    @JSONField(name = "realtimeAllArpu")
    public String realtimeAllArpu;
    @JSONField(name = "todayRewardVideoFinishCount")
    public long todayRewardVideoFinishCount = 0L;
    @JSONField(name = "dataTime")
    public long dataTime = 0L;
    @JSONField(name = "rewardVideoFinishCount")
    public long rewardVideoFinishCount = 0L;
    @JSONField(name = "lastRewardVideoEcpms")
    public String lastRewardVideoEcpms;

    public AdStats() {
    }

    @Override
    public String toString() {
        // Each field is placed after a decoded label. The arpu text and both ecpm strings are
        // followed by a closing quote, a null String prints as null, and the result ends with a
        // closing brace.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.dataTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.realtimeAllArpu +
                '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.rewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.todayRewardVideoFinishCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.splashShowCount +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.firstRewardVideoEcpm +
                '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                this.lastRewardVideoEcpms +
                '\'' +
                '}';
    }
}
