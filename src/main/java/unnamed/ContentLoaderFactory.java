/*
 * Declares a factory that builds a ContentSource2 from a Context, a CacheConfig and a
 * ContentConfig, and also inherits the AppPlugin and InfoLoader contracts. The nested default
 * implementation returns a new EmptyContentSource on every createLoader call. Its loadInfo only
 * writes a log entry, so this implementation supplies no content.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.content.base.model.ContentConfig;

public interface ContentLoaderFactory extends AppPlugin, InfoLoader{
    ContentSource2 createLoader(Context context, CacheConfig cacheConfig,ContentConfig contentConfig);

    public final class DefaultContentLoaderFactory extends AppPlugin.DefaultAppPlugin implements ContentLoaderFactory {
        @Override
        public ContentSource2 createLoader(Context context, CacheConfig cacheConfig,ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            // No argument is read, so null arguments cause no error on this path.
            ContentSource2.EmptyContentSource emptyContentSource = new ContentSource2.EmptyContentSource();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038708L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return emptyContentSource;
        }

        @Override
        public void loadInfo(Context context, CacheConfig cacheConfig,ContentConfig contentConfig) {
            long currentTimeMillis = System.currentTimeMillis();
            // A log entry goes to file on every call, and the context and both configs are
            // ignored.
            LogUtil.logErrorToFile(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1715683038708L) {
                return;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
