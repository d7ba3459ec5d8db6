package unnamed;

import android.app.Activity;

/** How the SDK starts the app's activities: which one, in one instance or not, clearing the stack or not, and the player's flags. */
public class ActivityConfig {
    public Class<? extends Activity> activityClass;
    public boolean singleInstance;
    public boolean clearTop;
    public PlayerFlags listener;
}
