package unnamed;

import android.app.Application;
import android.content.Context;

/** The content SDK's modules: set up once with the application and its options. */
public final class ServiceLocator2 {
    private static final Module MODULE = new Module();

    private ServiceLocator2() {
    }

    public static void initModules(Application application, Object options) {
        MODULE.application = application;
        MODULE.options = options;
    }

    public static Module getModule(Class<?> type) {
        return MODULE;
    }

    public static final class Module {
        private Application application;
        private Object options;

        public Context getApplicationContent() {
            return application;
        }

        public Object getOptions() {
            return options;
        }
    }
}
