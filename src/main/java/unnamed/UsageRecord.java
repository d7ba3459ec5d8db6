/*
 * A fastjson-mapped data holder with three public fields whose JSON keys match their Java names.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class UsageRecord {
    @JSONField(name = "firstTime")
    public Integer firstTime;

    @JSONField(name = "lastLetter")
    public String lastLetter;

    @JSONField(name = "firstDay")
    public Integer firstDay;
}
