package com.talratra.guang.content.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.talratra.guang.content.base.model.ContentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BaiduContentProvider;
import unnamed.CacheConfig;
import unnamed.ContentSource2;
import unnamed.LoadCallback;
import unnamed.Options;

/**
 * Job: the Baidu content module hands the page its feed provider and channels. Its plugin's name is a hidden
 * string, so the plugin is never ready and the module stays uninitialised; the load is tested after that point.
 */
@RunWith(RobolectricTestRunner.class)
public class BaiduModuleTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Object> loaded = new ArrayList<>();

    private CacheConfig params() {
        return CacheConfig.newBuilder("pos").setRenderer(new LoadCallback() {
            @Override
            public void onLoaded(ContentSource2 provider, List<String> plans) {
                loaded.add(provider);
                loaded.add(plans);
            }

            @Override
            public void onLoadedError(String bodyContent) {
                loaded.add(bodyContent);
            }
        }).build();
    }

    @Test
    public void moduleWhosePluginIsNotReadyLoadsNothing() {
        BaiduModule module = new BaiduModule();
        module.init(app, Options.newBuilder().build());
        module.loadInfo(app, params(), new ContentConfig());
        assertFalse(module.mInit);
        assertTrue(loaded.isEmpty());
    }

    @Test
    public void initialisedModuleHandsTheProviderAndTheConfiguredOrDefaultChannels() {
        BaiduModule module = new BaiduModule();
        module.init(app, Options.newBuilder().build());
        module.mInit = true;
        ContentConfig config = new ContentConfig();
        module.loadInfo(app, params(), config);
        assertTrue(loaded.get(0) instanceof BaiduContentProvider);
        assertEquals(Arrays.asList("1090"), loaded.get(1));

        config.channelIds = Arrays.asList("1022", "1001");
        module.loadInfo(app, params(), config);
        assertEquals(Arrays.asList("1022", "1001"), loaded.get(3));
    }
}
