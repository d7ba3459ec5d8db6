/*
 * Single-method contract for starting content from an activity, given settings and a content
 * configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLauncher3 {
    void launch(Activity activity, Settings2 settings, ContentConfig config);
}
