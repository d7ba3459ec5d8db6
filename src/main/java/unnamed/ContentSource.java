/*
 * Content source contract that joins the plugin, info-loading and content-loading interfaces and
 * adds an availability check. The nested ContentSourceImpl says it is unavailable. Each of its two
 * load calls only writes a decoded message to the error log file and leaves the activity, context
 * and configs untouched. Each of its methods also times its own body.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容
 *
 */
public interface ContentSource extends AppPlugin, InfoLoader, ContentLoader2 {

    /**
     * True when this source can serve content; ContentSourceImpl returns false in every case.
     */
    boolean isAvailable();

    final class ContentSourceImpl extends AppPlugin.DefaultAppPlugin implements ContentSource {

        @Override
        public void loadContent(Activity activity, Config3 config,
                ContentConfig contentConfig) {
            // 耗时打印
            long startTime = System.currentTimeMillis();
            // Logs only; the activity and both configs are not read.
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public boolean isAvailable() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Hard-coded result that ignores all state.
            return false;
        }

        @Override
        public void loadInfo(Context context, CacheConfig config,
                ContentConfig contentConfig) {
            long startTime = System.currentTimeMillis();
            // Same log-only behaviour as loadContent, with the context and both configs unread.
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
