package unnamed;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

/**
 * 配置存储管理
 * 提供配置的读写操作
 *
 */
public class ConfigStore {

    /**
     * 存储的 MMKV 实例 ID
     */
    private static final String storeId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 配置在 MMKV 中的 Key
     */
    private static final String configKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 获取配置
     *
     * @return AdStats 配置对象，解析失败时为 null
     */
    public static AdStats loadConfig() {
        String configString = loadConfigJson();
        AdStats adConfig;
        try {
            adConfig = JSON.parseObject(configString, AdStats.class);
        } catch (Exception e) {
            adConfig = null;
        }
        return adConfig;
    }

    /**
     * 保存配置 JSON 数据
     *
     * @param json JSON 格式的配置字符串
     */
    public static void saveConfig(String json) {
        MMKV mmkv = MmkvProvider.getInstance().getStore(storeId);
        if (mmkv != null) {
            mmkv.encode(configKey, json);
        }
    }

    /**
     * 获取配置的 JSON 字符串
     *
     * @return JSON 字符串，如果未保存则返回空字符串
     */
    public static String loadConfigJson() {
        MMKV mmkv = MmkvProvider.getInstance().getStore(storeId);
        if (mmkv != null) {
            return mmkv.decodeString(configKey, "");
        } else {
            return "";
        }
    }
}
