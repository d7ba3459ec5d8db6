/*
 * Installs a CrashHandler before the base initialization runs, then gives the activity component a
 * config: single instance on, clear-top following the auto-restore flag, and a PlayerFlags
 * listener with its basics enabled.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppInitializer extends AppComponentInitializer {
    public AppInitializer(Application application) {
        super(application);
    }

    @Override
    public void initialize() {
        new CrashHandler().install();
        super.initialize();

        ActivityConfig config = new ActivityConfig();
        config.singleInstance = true;
        config.clearTop = FeatureFlags.getAutoRestore();
        (config.listener = new PlayerFlags()).enableBasics();

        ComponentManager.Companion.getInstance()
                .getActivityComponent()
                .setConfig(config);
    }

}
