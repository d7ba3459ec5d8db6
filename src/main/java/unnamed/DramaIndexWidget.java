package unnamed;

import androidx.fragment.app.Fragment;

/** A drama player widget of a content SDK: its fragment and its episode position. */
public interface DramaIndexWidget {

    boolean canBackPress();

    void backRefresh();

    void destroy();

    int getCurrentDramaIndex();

    void setCurrentDramaIndex(int index);

    Fragment getFragment();

    void refresh();

    void scrollToTop();

    void seekTo(int index, long time);
}
