/*
 * Contract for loading content from a context, a CacheConfig and a ContentConfig; implementors
 * supply the work.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface InfoLoader {

    /**
     * 加载内容
     */
    public void loadInfo(Context context, CacheConfig config, ContentConfig contentConfig);
    
}
