/*
 * fastjson-mapped holder pairing the progress red-packet activity with the radar activity, each
 * bound to its JSON key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class RedpackConfig {

    /**
     * 红包进度
     */
    @JSONField(name = "progressRedpack")
    public ActivityInfo2 progressRedpack;
    /**
     * 雷达
     */
    @JSONField(name = "radarRedpack")
    public ActivityInfo3 radarRedpack;

}
