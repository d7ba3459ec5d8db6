/*
 * Fastjson reads and writes each field under the JSON key in its annotation, so renaming a field
 * keeps its key.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class AppStartStats {
    //首次安装到现在，启动总次数
    @JSONField(name = "userTotalAppStartCount")
    public int totalStartCount;
    //今日进入应用次数
    @JSONField(name = "userTodayAppStartCount")
    public int todayStartCount;
    @JSONField(name = "insertTimeMiss")
    public long insertTime;
}
