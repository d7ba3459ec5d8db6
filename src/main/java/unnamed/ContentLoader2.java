/*
 * Contract for loading content into an activity from an ad configuration and a content
 * configuration.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoader2 {
    void loadContent(Activity activity, Config3 adConfig, ContentConfig contentConfig);
}
