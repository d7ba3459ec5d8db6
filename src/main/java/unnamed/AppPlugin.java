/*
 * Declares a plugin contract: initialization with an Application and Options, a name, an integer
 * code and a Context. The nested DefaultAppPlugin builds on BaseAdInitializer and supplies only
 * two of these: a name taken from StringDecoder and a fixed code.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppPlugin {
    /**
     * 初始化
     *
     * @param context 应用
     * @param options 配置
     */
    void init(Application context, Options options);

    String codeName();

    int getCode();

    Context getApplicationContent();

    class DefaultAppPlugin extends BaseAdInitializer {
        @Override
        public String codeName() {
            long startTime = System.currentTimeMillis();
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        }

        @Override
        public int getCode() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The default plugin's code is always Integer.MAX_VALUE, 2147483647.
            return Integer.MAX_VALUE;
        }
    }
}
