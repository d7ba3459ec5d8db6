/*
 * Holds one PositionConfigBean, and each read flags it to use the preset cache before returning
 * it. The public presetCache field is separate and is not read or written here.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean config;

    public boolean presetCache;

    public PositionConfigHolder() {
    }

    @Nullable
    public PositionConfigBean getConfig() {
        long startTime = System.currentTimeMillis();
        // A null config is returned as null with no flag set; otherwise every read calls
        // setUsePresetCache(true), even if it is already set, so reading changes the stored bean.
        if (config != null) {
            config.setUsePresetCache(true); // 设置PositionConfigBean的usePresetCache参数
        }
        PositionConfigBean config1 = config;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030703L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config1;
    }

    public void setConfig(PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        // Stores the reference as given; passing null clears it.
        this.config = config;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683030703L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
