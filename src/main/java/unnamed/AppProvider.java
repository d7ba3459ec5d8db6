/*
 * Declares accessors to store an Android Application and to read it back along with its
 * application Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface AppProvider {
    void setApplication(Application application);

    Application getApplication();

    Context getApplicationContext();

}
