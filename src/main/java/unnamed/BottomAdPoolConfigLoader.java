/*
 * Parses a decoded JSON string into a BottomAdPoolConfig with fastjson, passes it to an optional
 * callback, then prints the elapsed milliseconds when they exceed a fixed threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {
    /**
     * Decoded once per instance at construction, so every loadConfig call parses the same text.
     */
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});
    public void loadConfig(ResultCallback12<BottomAdPoolConfig> callback) {
        long l = System.currentTimeMillis();
        BottomAdPoolConfig c = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        // A null callback is skipped, but the parse and the timing still run.
        if (callback != null) {
            callback.onSuccess(c);
        }
        // The elapsed time covers both the parse and the callback, because it is measured after
        // onSuccess returns.
        long t = System.currentTimeMillis() - l;
        if (t > 1715683030902L)
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
