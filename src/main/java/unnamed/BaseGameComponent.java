/*
 * Base for components tied to a HostActivity. It keeps the page and its Application; destroy drops
 * the page, so getActivity then returns null while getApplication still works.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class BaseGameComponent {
    public HostActivity mGamePage;
    private Application mApplication;

    public BaseGameComponent(HostActivity gamePage) {
        mGamePage = gamePage;
        mApplication = gamePage.getActivity().getApplication();
    }

    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
