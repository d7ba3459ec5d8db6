package unnamed;

/**
 * 竞价广告的全局配置，未下发时为 null，由加载器自身的失效时间兜底。
 */
public class AdBidConfigs {
    private static AdBidConfigs config;

    /** 竞价结果的失效时间（分钟） */
    public int expireMinutes;

    public static AdBidConfigs getConfig() {
        return config;
    }
}
