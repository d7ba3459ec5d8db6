package unnamed;

/**
 * 广告配置查询接口
 * 提供获取广告配置和优先级的方法
 */
public interface AdConfigLookup {
    /**
     * 获取广告配置
     * @param id 配置ID
     * @return 广告配置对象
     */
    AdChannelCallback getConfig(String id);

    /**
     * 获取广告位ID的优先级
     * @param id 广告位ID
     * @return 优先级数值
     */
    int getPriority(String id);
}
