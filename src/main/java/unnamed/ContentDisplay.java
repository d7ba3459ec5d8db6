package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 内容展示接口。
 * 基于 AppPlugin 与 ContentLoader2 接口。
 */
public interface ContentDisplay extends AppPlugin, ContentLoader2 {

    /**
     * 默认实现，继承 AppPlugin 的默认实现，同时实现 ContentDisplay。
     */
    final class DefaultContentDisplay extends AppPlugin.DefaultAppPlugin implements ContentDisplay {

        /**
         * 加载指定的内容。
         * 此实现仅记录一条日志。
         *
         * @param activity      当前活动的 Activity。
         * @param appConfig     业务配置。
         * @param displayConfig 内容配置。
         */
        @Override
        public void loadContent(Activity activity, Config3 appConfig, ContentConfig displayConfig) {
            long elapsedTime = System.currentTimeMillis();

            // 记录日志信息
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}));

            long duration = System.currentTimeMillis() - elapsedTime;
            if (duration > 1715683038709L) {
                // 耗时超过阈值时打印耗时
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
