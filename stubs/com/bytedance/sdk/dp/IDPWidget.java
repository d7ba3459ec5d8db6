// Stand-in for the Pangle content SDK's (com.bytedance.sdk.dp) IDPWidget: a player widget with its fragment.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    boolean canBackPress();

    void backRefresh();

    void destroy();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    Fragment getFragment();

    void refresh();

    void scrollToTop();

    void seekTo(long time);

    void setCurrentPage(int page);
}
