/*
 * Declares what a web page container offers the code that drives it: pull-to-refresh control,
 * reload and close, opt-ins for back presses and resume or pause, action bar and button updates
 * from JSON, a feed ad container, loading page and dialog toggles, and path and push arrival
 * identifiers.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.widget.FeedAdContainerView;

import org.json.JSONObject;

public interface WebPageHost {
     void enablePullToRefresh(boolean enable);

    void onRefreshComplete();

    Activity getActivity();

    void pullToRefresh();

    void reload();

    void enableOnBackPressed(boolean enabled);

    void enableOnResumeOnPause(boolean enable);

    void updateCoveredActionBar(JSONObject json);

    void setActionButtons(String jsonButtons);

    FeedAdContainerView getFeedAdContainer();

    void updateTipStatus(int status);

    void enableUploadAdSdkStatistic(boolean enable);

    int[] getWebViewLocationOnScreen();

    String getContainerSize();

    void close();

    String getWebviewTitle();

    void showLoadingPage();

    void hideLoadingPage();

    void showLoadingDialog();

    void hideLoadingDialog();

    String getPathId();

    String getPushArriveId();

    void enableReloadWhenLogin(boolean enable);
}
