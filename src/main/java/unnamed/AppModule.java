package unnamed;

import android.app.Application;

/** A part of the app that is set up once the Application exists. */
public abstract class AppModule {
    protected final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public abstract void initialize();
}
