package com.talratra.guang.adsource;

import static org.junit.Assert.assertTrue;

import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;

import com.talratra.guang.adsource.baidusource.B;
import com.talratra.guang.adsource.csjsource.C;
import com.talratra.guang.adsource.gdtsource.G;
import com.talratra.guang.adsource.kuaishousource.KuaishouSourceInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * J8: at process start the manifest's androidx.startup provider finds the four ad-source initializers in its
 * meta-data and runs them (each registers its network's loader factory). The networks' names are hidden strings,
 * so what each registers is not looked up by name here.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourceStartupTest {

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void providerRunsTheFourInitializersAtStart() {
        // Android creates the manifest's providers at process start (Robolectric leaves that to the test)
        Robolectric.setupContentProvider(InitializationProvider.class, "com.norvebex.zjdq.androidx-startup");
        AppInitializer startup = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        for (Class initializer : new Class[]{B.class, C.class, G.class, KuaishouSourceInitializer.class}) {
            assertTrue(initializer.getName(), startup.isEagerlyInitialized(initializer));
        }
    }
}
