package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

/**
 * 小满平台的内容入口模块
 */
public interface ContentActions extends AppPlugin, ContentLauncher3 {

    /**
     * 默认实现：未接入时只记录日志
     */
    final class DefaultContentActions extends AppPlugin.DefaultAppPlugin implements ContentActions {

        @Override
        public void launch(Activity activity, Settings2 settings, ContentConfig config) {
            LogUtil.logErrorToFile(ContentActions.class.getSimpleName());
        }
    }
}
