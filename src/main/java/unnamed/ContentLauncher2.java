/*
 * Declares a launcher contract that combines AppPlugin and ContentLauncher3 with an enabled flag.
 * It also gives a default implementation whose launch ignores its activity, callback and config
 * and only writes a decoded message to the error log file, and whose isEnabled always reports
 * false.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher2 extends AppPlugin, ContentLauncher3 {
    boolean isEnabled();

    /**
     * 默认实现：启动时只记录日志，功能关闭
     */
    final class DefaultContentLauncher extends AppPlugin.DefaultAppPlugin implements ContentLauncher2 {

        @Override
        public void launch(final Activity activity, final Settings2 callback, final ContentConfig config) {
            long start = System.currentTimeMillis(), end;
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Elapsed time is measured around the log call, and the console line prints only when
            // it exceeds the long constant.
            if ((end = System.currentTimeMillis() - start) > 1715683038709L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public boolean isEnabled() {
            long start = System.currentTimeMillis(), end;
            if ((end = System.currentTimeMillis() - start) > 1715683038709L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

    }
}
