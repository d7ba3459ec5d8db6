/*
 * Holds one activity record as fastjson maps it: each annotated public field binds to the JSON key
 * of the same name, and the nested AchieveCondition carries circle-based progress data.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class ActivityInfo2 {
    @JSONField(name = "activityId")
    public int activityId;

    @JSONField(name = "activityName")
    public String activityName;

    @JSONField(name = "achieveCondition")
    public AchieveCondition achieveCondition;

    @JSONField(name = "activityType")
    public int activityType;

    @JSONField(name = "doubleStatus")
    public int doubleStatus;

    @JSONField(name = "addTimes")
    public int addTimes;

    @JSONField(name = "dayTimes")
    public int dayTimes;

    @JSONField(name = "awardType")
    public int awardType;

    @JSONField(name = "awardNumber")
    public double awardNumber;

    @JSONField(name = "status")
    public int status;

    public static class AchieveCondition {
        @JSONField(name = "requireCircles")
        public int requireCircles;
        @JSONField(name = "circleTime")
        public int circleTime;
        @JSONField(name = "currCircle")
        public int currCircle;
        /**
         * Starts as an empty list, so an instance parsed from JSON without this key still has a
         * non-null list.
         */
        @JSONField(name = "circleAward")
        public List<Double> circleAward = new ArrayList<>();
    }
}
