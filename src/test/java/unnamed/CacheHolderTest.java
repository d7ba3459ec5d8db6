package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Content job 5: an episode counts as cached only when both its file and its index are there. */
@RunWith(RobolectricTestRunner.class)
public class CacheHolderTest {

    @Test
    public void cachedNeedsFileAndIndex() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String url = "https://example.com/e1.mp4";
        assertTrue(CacheHolder.isCacheReady(context));
        assertFalse(CacheHolder.isCached(context, url));

        File file = CacheHolder.getCache(context).getCachedFile(url);
        assertTrue(file.createNewFile());
        assertFalse(CacheHolder.isCached(context, url));

        assertTrue(CacheHolder.getCache(context).getCachedIndexFile(url).createNewFile());
        assertTrue(CacheHolder.isCached(context, url));
    }
}
