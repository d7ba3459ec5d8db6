/*
 * Hooks component setup into the application module: initialize() gets the shared ComponentManager
 * instance and calls init() on its provider.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppComponentInitializer extends AppModule {
    public AppComponentInitializer(Application application) {
        super(application);
    }

    @Override
    public void initialize() {
        ComponentManager.Companion.getInstance().getProvider().init();
    }
}
