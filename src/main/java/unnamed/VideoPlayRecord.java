/*
 * Record of one video playback, holding start and end time values and an ecpm string, mapped by
 * fastjson to JSON keys of the same names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class VideoPlayRecord {
    @JSONField(name = "startVideoTimes")
    public long startVideoTimes;
    @JSONField(name = "endVideoTimes")
    public long endVideoTimes;

    @JSONField(name = "ecpm")
    public String ecpm;
    /**
     * Joins the three fields with decoded labels and closes the text with a quote and a brace.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + startVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + endVideoTimes +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm +
                "'}";
    }
}
