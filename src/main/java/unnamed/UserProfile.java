/*
 * Holds a user's account state as read by fastjson: balances, experience, level, movie tickets,
 * sign-in status, daily tasks, unlocked episodes and viewed drama details. Fields with @JSONField
 * read the named JSON key, and the other public fields are mapped by fastjson's default naming.
 * Keys missing from the input leave numbers at 0, booleans false and references null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UserProfile {
    /**
     * Computed once by StringDecoder when the class is initialized, and shared by all instances.
     */
    public static final String DEFAULT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 用户金额
     */
    @JSONField(name = "balance")
    public double balance;

    public boolean isAdFree;

    /**
     * 用户统计数据
     */
    @JSONField(name = "userStatisticalData")
    public UserInfo3.UserStatistics statistics;

    /**
     * 用户今天是否签到
     */
    public boolean hasSignedIn;

    /**
     * 昵称
     */
    public String displayName;

    /**
     * 是否订阅
     */
    public boolean isSubscribed;

    /**
     * 用户连续签到天数
     */
    public int dayStreak;

    /**
     * 用户手机号码
     */
    public String accountName;

    /**
     * 用户观看指定剧集信息
     */
    @JSONField(name = "viewDramaDetails")
    public List<UserInfo3.ViewDramaDetail> viewedDramaDetails;

    /**
     * 激励视频后需要返回的数据信息
     */
    public DramaItem.Episode rewardConfig;

    /**
     * 是否有签到提醒
     */
    public boolean hasPendingTask;

    /**
     * 当前获取奖励的金额
     */
    @JSONField(name = "awardBalance")
    public double awardBalance;

    /**
     * 当前获取奖励经验
     */
    @JSONField(name = "awardExp")
    public long awardExp;

    /**
     * 当前用户经验
     */
    @JSONField(name = "userExp")
    public long userExp;

    /**
     * 获取剧集解锁信息
     */
    @JSONField(name = "currUnlockEpisodes")
    public List<Integer> unlockedEpisodes;

    /**
     * 授权
     */
    public String token;

    /**
     * 广告播放次数
     */
    @JSONField(name = "adTimes")
    public int adTimes;

    /**
     * 用户每日任务
     */
    @JSONField(name = "everydayTasks")
    public List<UserInfo3.PairInfo> dailyTasks;

    /**
     * 激活奖励电影票
     */
    @JSONField(name = "awardMovieTicket")
    public int awardMovieTicket;

    /**
     * 用户电影票数量
     */
    @JSONField(name = "currMovieTicket")
    public int movieTicket;

    /**
     * 当前用户总电影票
     */
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;

    /**
     * 用户当前等级
     */
    @JSONField(name = "userLevel")
    public int userLevel;
    /**
     * 是否展示过指引
     */
    public boolean hasShownGuide = false;

    /**
     * 累计金额
     */
    @JSONField(name = "totalBalance")
    public double totalBalance;

    /**
     * 是否评论过
     */
    public boolean hasRated = false;

    /** The tickets come from finishing a drama (the dialogs then show the "drama over" title). */
    public boolean isFromOver;
    /**
     * 增加的次数
     */
    @JSONField(name = "addTimes")
    public int addTimes;
    /**
     * Nested DramaItem with no annotation; it stays null when the input has no matching key.
     */
    public DramaItem config;

}
