/*
 * Plain data holder that fastjson fills from an activity record: its id, name, type, status, two
 * daily counters and a nested completion condition counted in circles.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class ActivityInfo3 {
    @JSONField(name = "activityId")
    public int activityId;

    @JSONField(name = "activityName")
    public String activityName;

    @JSONField(name = "achieveCondition")
    public AchieveCondition achieveCondition;

    @JSONField(name = "activityType")
    public int activityType;

    @JSONField(name = "status")
    public int status;

    @JSONField(name = "dayTimes")
    public int dayTimes;

    @JSONField(name = "addTimes")
    public int addTimes;

    /**
     * Completion progress; the JSON keys currCircle and requireCircles map to differently named
     * fields.
     */
    public static class AchieveCondition {
        @JSONField(name = "currCircle")
        public int currentCircle;

        @JSONField(name = "requireCircles")
        public int requiredCircles;

        @JSONField(name = "circleTime")
        public int circleTime;
    }

}
