package unnamed;

import android.app.Activity;

/** The floating web window over the app's pages. */
public interface FloatWindowController {
    void attach(Activity activity);

    void show(Activity activity);

    void hide();

    /** Whether the window took the back key. */
    boolean handleBackPressed();

    void onPageChanged(Activity activity, String pageName);

    void openPage(int page, int from, String dramaId);

    void reportExposure(int type, int from, String dramaId);

    /** Loads the window's page over the activity with the given JSON (null: none). */
    void expose(Activity activity, org.json.JSONObject param);

    /** Tells the window of the page's play state. */
    void updateState(String state);

    void setPageName(String pageName);
}
