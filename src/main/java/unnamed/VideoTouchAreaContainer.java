package unnamed;

import com.syvetor.drama.web.DisableTouchAreaBean;

import java.util.List;

/** A page host that the page tells where it takes touches, and whether it handles the back key. */
public interface VideoTouchAreaContainer extends InjectJSContainer {
    void enableOnBackPressed(boolean enable);

    void setDisableTouchAreas(List<DisableTouchAreaBean> disableTouchAreas);
}
