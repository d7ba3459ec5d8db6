/*
 * Holds a user's state as parsed from JSON with fastjson. Each @JSONField names the key its field
 * is filled from, and the nested static classes mirror the nested objects and arrays of the
 * payload: ad settings, withdrawals, viewed dramas, drama and level config, statistics, membership
 * goods and balance. Parsing builds each object with its no-argument constructor and sets only the
 * keys present, so field initializers act as defaults for missing keys. Five string constants are
 * computed once when the class loads. Only a few helpers hold logic: copying a DramaInfo or
 * turning it into a DramaBasic, reading a goods item's pay types, and formatting a
 * BalanceRatioConfig.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the payload; its own top-level fields sit between the nested classes, and a key absent
 * from the JSON leaves its field at the Java default or initializer.
 */
public class UserInfo3 {
    /**
     * Each constant is assigned exactly once in the static initializer below, as Java requires for
     * a static final field declared without a value.
     */
    public static final String STR_A;
    public static final String STR_B;
    public static final String STR_C;
    public static final String STR_D;
    public static final String STR_E;

    static {
        // Each constant is decoded from its own pair of arrays; if decode throws here, class
        // initialization fails and every later use of UserInfo3 in the process fails too.
        byte[] k1 = new byte[0];
        byte[] v1 = new byte[0];
        STR_A = StringDecoder.decode(k1, v1);
        byte[] k2 = new byte[0];
        byte[] v2 = new byte[0];
        STR_B = StringDecoder.decode(k2, v2);
        byte[] k3 = new byte[0];
        byte[] v3 = new byte[0];
        STR_C = StringDecoder.decode(k3, v3);
        byte[] k4 = new byte[0];
        byte[] v4 = new byte[0];
        STR_D = StringDecoder.decode(k4, v4);
        byte[] k5 = new byte[0];
        byte[] v5 = new byte[0];
        STR_E = StringDecoder.decode(k5, v5);
    }
    /**
     * Nested classes are static so fastjson can build them without an enclosing UserInfo3
     * instance; several fields here are double, so a value such as 1.5 is kept rather than
     * truncated.
     */
    public static class AdConfig {
        @JSONField(name = "autoPlayDramaSec")
        public double autoPlayDramaSec;
        @JSONField(name = "firstAdMinEcpm")
        public double firstAdMinEcpm;
        @JSONField(name = "firstAdTimeoutSec")
        public double firstAdTimeoutSec;
        @JSONField(name = "rewardVideoEcpmDiscount")
        public String rewardVideoEcpmDiscount;
        /**
         * Boxed Integer, unlike the int fields around it: a missing key leaves it null rather than
         * 0, so it must be checked before unboxing.
         */
        @JSONField(name = "selectDramaAdCloseSec")
        public Integer selectDramaAdCloseSec;
        @JSONField(name = "secondAdToast")
        public String secondAdToast;
        @JSONField(name = "interactionAdTimeoutSec")
        public double interactionAdTimeoutSec;
        @JSONField(name = "interactionAdType")
        public int interactionAdType;
        @JSONField(name = "selectDramaAdCloseType")
        public int selectDramaAdCloseType;
        /**
         * Also a boxed Integer, so it is null, not 0, when the key is missing.
         */
        @JSONField(name = "forceViewAdIntervalTimes")
        public Integer forceViewAdIntervalTimes;
        @JSONField(name = "forceViewAdStartRedPacketIndex")
        public int forceViewAdStartRedPacketIndex;
        @JSONField(name = "redPacketAutoOpenSec")
        public double redPacketAutoOpenSec;
        @JSONField(name = "interactionAdIntervalSec")
        public double interactionAdIntervalSec;
    }
    /**
     * No initializer, so this stays null when the payload omits withdrawInfos, unlike
     * viewDramaDetails below, which starts as an empty list.
     */
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    /**
     * One withdrawal entry; amount is carried as text, and withdrawConditions is null when its key
     * is missing.
     */
    public static class WithdrawInfo {
        @JSONField(name = "ord")
        public int ord;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        /**
         * Each condition holds three ints that read as 0 when their keys are missing.
         */
        public static class WithdrawCondition {
            @JSONField(name = "conditionType")
            public int conditionType;
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
        }
    }

    /**
     * Starts as an empty ArrayList, so code can iterate it without a null check when the key is
     * absent; an array in the payload replaces it.
     */
    @JSONField(name = "viewDramaDetails")
    public List<ViewDramaDetail> viewDramaDetails = new ArrayList<>();
    public static class ViewDramaDetail {
        @JSONField(name = "id")
        public String id;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        @JSONField(name = "lastViewTime")
        public String lastViewTime;
        @JSONField(name = "lastViewNo")
        public int lastViewNo;
        /**
         * Stays -1 when the key is missing, so it differs from the 0 an int would otherwise
         * default to.
         */
        @JSONField(name = "receiveFinishAwardNo")
        public int receiveFinishAwardNo = -1;
        /**
         * Same -1 default as receiveFinishAwardNo when the key is missing.
         */
        @JSONField(name = "viewOrder")
        public int viewOrder = -1;
        // 剧解锁数据
        @JSONField(name = "unLockEpisodes")
        public List<String> unLockEpisodes = new ArrayList<>();
        // 剧当前集完结
        @JSONField(name = "finishEpisodes")
        public List<String> finishEpisodes = new ArrayList<>();
    }
    /**
     * Null when the payload carries no configInfo, so its lists are only reachable once it has
     * been sent.
     */
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;
    /**
     * Lists are a mix: recommendDramaConfigs and dramaTypeConfigs start empty, while
     * topDramaConfigs and lvConfigs stay null unless sent.
     */
    public static class ConfigInfo {
        // 推荐剧
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDrama> recommendDramaConfigs = new ArrayList<>();
        @JSONField(name = "topDramaConfigs")
        public List<DramaInfo> topDramaConfigs;
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "lvConfigs")
        public List<LevelConfig> lvConfigs;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;

        /**
         * The numbers below are read as sent; maxBalanceAward and minEcpm are strings, unlike the
         * doubles beside them.
         */
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "minEcpm")
        public String minEcpm;

        /**
         * Shape shared with MemberInfo.carouselDramas; heatNum is a long, so counts beyond the int
         * range still parse.
         */
        public static class RecommendDrama {
            @JSONField(name = "center")
            public int center;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "recommendation")
            public String recommendation;
        }
        /**
         * globalUnlockEpisode is 0 when missing, and specialUnlockConfigs starts empty so it can
         * be iterated without a null check.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            // 特定剧整个集解锁
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();
            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            };
        }
        /**
         * startExp and endExp are long, matching the long userExp field of the root object.
         */
        public static class LevelConfig {
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "endExp")
            public long endExp;
        }
        /**
         * specialIdxConfigs and excludeIds both start as empty lists, so a type sent without them
         * still iterates cleanly.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();
            public static class SpecialIdxConfig {
                @JSONField(name = "id")
                public String id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "heatNum")
                public long heatNum;
            }
        }
        /**
         * Element type of topDramaConfigs; also the source for the copy and toPlayInfo helpers
         * below.
         */
        public static class DramaInfo {
            @JSONField(name = "dramaId")
            public String dramaId;
            @JSONField(name = "dramaSourceType")
            public int dramaSourceType;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "playUrl")
            public String playUrl;
            @JSONField(name = "maxEpisodeNo")
            public int maxEpisodeNo;
            @JSONField(name = "current")
            public int current;
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "desc")
            public String desc;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;

            /**
             * Builds a new DramaInfo and copies all eleven fields one by one; strings are shared
             * rather than duplicated, which String's immutability allows. A null argument throws
             * NullPointerException at the first read. A field added to DramaInfo must also be
             * added here, or copies will lose it.
             */
            public static DramaInfo copy(DramaInfo topDramaConfig) {
                DramaInfo copy = new DramaInfo();
                copy.dramaSourceType = topDramaConfig.dramaSourceType;
                copy.dramaId = topDramaConfig.dramaId;
                copy.dramaName = topDramaConfig.dramaName;
                copy.desc = topDramaConfig.desc;
                copy.type = topDramaConfig.type;
                copy.typeName = topDramaConfig.typeName;
                copy.heatNum = topDramaConfig.heatNum;
                copy.coverUrl = topDramaConfig.coverUrl;
                copy.playUrl = topDramaConfig.playUrl;
                copy.maxEpisodeNo = topDramaConfig.maxEpisodeNo;
                copy.current = topDramaConfig.current;
                return copy;
            }

            /**
             * Copies six fields into a new DramaBasic: dramaId, dramaName, typeName, coverUrl,
             * maxEpisodeNo and current. dramaSourceType, type, playUrl, desc and heatNum are not
             * carried over, and this DramaInfo is left unchanged.
             */
            public DramaBasic toPlayInfo() {
                DramaBasic playInfo = new DramaBasic();
                playInfo.dramaId = dramaId;
                playInfo.dramaName = dramaName;
                playInfo.typeName = typeName;
                playInfo.coverUrl = coverUrl;
                playInfo.maxEpisodeNo = maxEpisodeNo;
                playInfo.current = current;
                return playInfo;
            }
        }
    }
    // 统计信息
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    /**
     * Holds total counters next to today counters; dataTime is a long, like the other time fields
     * in this class.
     */
    public static class UserStatistics {
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "dramaCount")
        public int dramaCount;
        @JSONField(name = "watchCount")
        public int watchCount;
    }

    /**
     * Null when the payload has no memberInfo.
     */
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    /**
     * carouselDramas reuses the ConfigInfo.RecommendDrama shape rather than a type of its own.
     */
    public static class MemberInfo {
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDrama> carouselDramas;
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "settings")
        public Settings settings;
        // The member settings the index sends; nothing reads a field of them yet
        public static class Settings {
        }
        /**
         * startTime and expireTime are long values, taken as the server sends them.
         */
        public static class UserMemberInfo {
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "payTimes")
            public int payTimes;
        }
        /**
         * One purchasable membership item; its pay-type helpers read payTypes and defaultPayType.
         */
        public static class MemberGoods {
            /**
             * CONST_D is 1, so ONE_TIME_PAY_TYPE is 1, SUBSCRIPTION_PAY_TYPE is 1 + 1 = 2 and
             * CONST_B is 2 * 2 = 4, each worked out once when the class loads.
             */
            public static final int CONST_D = 1;
            public static final int CONST_A = 10;
            public static final int CONST_C = 20;
            /**
             * These four are static but not final, so an assignment at run time changes what
             * hasOneTimePayType and hasSubscriptionPayType match for every instance; CONST_B is
             * computed only once, at load, and does not follow later changes to
             * SUBSCRIPTION_PAY_TYPE.
             */
            public static int ONE_TIME_PAY_TYPE = CONST_D;
            public static int SUBSCRIPTION_PAY_TYPE = CONST_D + CONST_D;
            public static int CONST_B = SUBSCRIPTION_PAY_TYPE * SUBSCRIPTION_PAY_TYPE;
            public static int CONST_E = 8;
            // The pay types of payTypes/defaultPayType: WeChat (pay mode 1) and Alipay (pay mode 2).
            public static final int PAY_TYPE_WECHAT_NONE_UNUSED = 1;
            public static final int PAY_TYPE_ALIPAY_UNUSED = 2;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "expireTime")
            public long expireTime;
            /**
             * Filled from the JSON key status, not goodsStatus; the annotation name is what must
             * match the payload.
             */
            @JSONField(name = "status")
            public String goodsStatus;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "mchid")
            public String mchid;
            /**
             * A single int, separate from the payTypes list that the helper methods below read.
             */
            @JSONField(name = "payType")
            public int payType;
            // 支持的支付方式列表
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            // 默认支付方式
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "periodPrice")
            public double periodPrice;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            // 1: the goods the shop offers with its confirm dialog and time-limited price
            @JSONField(name = "goodsType")
            public int goodsType;
            @JSONField(name = "tagType")
            public String tagType;
            // 工具函数：检查是否支持指定的支付方式
            public boolean hasSubscriptionPayType() {
                // A null or empty list means no pay type is supported, so the answer is false
                // rather than an exception.
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    // The null check comes first, because comparing a null Integer with an int
                    // unboxes it and throws NullPointerException. Example: payTypes [1, 2] returns
                    // true at the second element, while [1] returns false.
                    if (payType != null && payType == SUBSCRIPTION_PAY_TYPE) {
                        return true;
                    }
                }
                return false;
            }

            // 工具函数：检查是否支持一次性支付
            public boolean hasOneTimePayType() {
                if (payTypes == null || payTypes.isEmpty()) {
                    return false;
                }
                for (Integer payType : payTypes) {
                    // Same scan as above, against ONE_TIME_PAY_TYPE (1): [2, 1] returns true, [2]
                    // returns false.
                    if (payType != null && payType == ONE_TIME_PAY_TYPE) {
                        return true;
                    }
                }
                return false;
            }

            // 获取首选支付方式（优先使用默认支付方式）
            public int getPreferredPayType() {
                // 如果有默认支付方式且与支持的支付方式列表中的某个匹配，则使用默认支付方式
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    // contains boxes defaultPayType to an Integer and compares with equals.
                    // Example: default 2 with payTypes [1, 2] returns 2, while default 3 with [1,
                    // 2] falls through.
                    return defaultPayType;
                }

                // 否则使用支持的支付方式列表中的第一个
                if (payTypes != null && !payTypes.isEmpty()) {
                    // Example: a default of 0 or 3 with payTypes [1, 2] gives 1, so the list order
                    // decides the fallback; with no list at all the method returns 0.
                    return payTypes.get(0);
                }

                // 如果都没有，返回默认值
                return 0;
            }
        }
    }
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    /**
     * Starts at 1, so a payload without dramaSourceType yields 1 instead of 0.
     */
    @JSONField(name = "dramaSourceType")
    public int dramaSourceType = 1;
    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    /**
     * Null when the payload has no fastAdConfig, so AdConfig values are only reachable after a
     * null check.
     */
    @JSONField(name = "fastAdConfig")
    public AdConfig fastAdConfig;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "viewOrder")
    public int viewOrder = -1;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "firstUnlockAwardEpisodeNo")
    public int firstUnlockAwardEpisodeNo;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "highEcpmJudgeList")
    public List<VideoPlayRecord> highEcpmJudgeList;
    @JSONField(name = "highEcpmComparePre")
    public RateRule highEcpmComparePre;
    @JSONField(name = "everydayTasks")
    public List<PairInfo> everydayTasks;
    public static class PairInfo {
        public int countA;
        public int countB;
    }
    // Parts of the index DataCenter keeps but reads no field of yet
    public static class TaskConfig {
    }
    public static class AdInfoDetail {
    }
    public static class UserConfig {
    }
    public static class Entry {
    }
    public static class LocalConfig {
    }
    public static class RedpacketDrawAmountList {
    }
    public static class AccountInfo {
    }
    public static class WalletInfo {
    }
    public static class TaskInfo {
    }
    public static class ContentInfo {
        // A content request's answer: its data as the server sends it
        public static class Result {
            /**
             * Declared as Object, so fastjson fills it with whatever JSON value arrives, such as a
             * JSONObject or JSONArray, and callers must cast or convert it.
             */
            public Object data;
        }
    }
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    /**
     * Money is split between types: balance and totalBalance are doubles, while showBalance is a
     * string.
     */
    public static class BalanceInfo {
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "addTimes")
        public int addTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "effectTime")
        public long effectTime;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        /**
         * Both lists and the two config objects below stay null when their keys are missing.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "balanceStairConfig")
        public BalanceStairConfig balanceStairConfig;
        @JSONField(name = "userWithdrawInfo")
        public UserWithdrawInfo userWithdrawInfo;
        // The price options of the balance and the one the user picked (price in fen)
        @JSONField(name = "selected")
        public Option selected;
        @JSONField(name = "options")
        public List<Option> options;
        /**
         * One price choice; an int price means a missing key reads as 0.
         */
        public static class Option {
            @JSONField(name = "id")
            public int id;
            @JSONField(name = "name")
            public String name;
            @JSONField(name = "price")
            public int price;
        }
        public static class RedpackRateReverse {
            @JSONField(name = "adTimes")
            public long adTimes;
            @JSONField(name = "redpackRate")
            public String redpackRate;
        }
        /**
         * Money totals here are strings, while counts are ints that default to 0.
         */
        public static class UserWithdrawInfo {
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            /**
             * A missing key leaves this at Double.MIN_VALUE, the smallest positive double, rather
             * than 0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
        }
        /**
         * startLv and endLv are long values from the payload.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "startLv")
            public long startLv;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;

            @Override
            public String toString() {
                // Builds the text on each call by decoding six fragments and interleaving them
                // with startLv, endLv, withdrawRatio, noWithdrawAllUpgrade, cashbackRatio and
                // configId in that order, then closing with a brace; the two ratios print in
                // Java's default double form.
                return StringDecoder.decode(new byte[0], new byte[0])
                        + startLv
                        + StringDecoder.decode(new byte[0], new byte[0])
                        + endLv
                        + StringDecoder.decode(new byte[0], new byte[0])
                        + withdrawRatio
                        + StringDecoder.decode(new byte[0], new byte[0])
                        + noWithdrawAllUpgrade
                        + StringDecoder.decode(new byte[0], new byte[0])
                        + cashbackRatio
                        + StringDecoder.decode(new byte[0], new byte[0])
                        + configId
                        + "}";
            }
        }
        /**
         * noAdDivide and every bound in the stair items are kept as strings, as the server sends
         * them.
         */
        public static class BalanceStairConfig {
            @JSONField(name = "noAdDivide")
            public String noAdDivide;
            @JSONField(name = "stairConfigs")
            public List<BalanceStairItem> stairConfigs;
            public static class BalanceStairItem {
                @JSONField(name = "currBalanceMax")
                public String currBalanceMax;
                @JSONField(name = "currBalanceMin")
                public String currBalanceMin;
                @JSONField(name = "addBalanceMax")
                public String addBalanceMax;
                @JSONField(name = "addBalanceMin")
                public String addBalanceMin;
                @JSONField(name = "id")
                public String id;
            }
        }
    }
}
