/*
 * Abstract holder for one list item's views: subclasses supply the layout resource and each
 * sub-view, while the base stores the parent container.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

public abstract class BaseItemHolder {

    public static final int STATE_DEFAULT = 0;
    public static final int STATE_ACTIVE = 1;




    @NonNull
    public abstract View getContentView();

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract View getDividerView();

    public abstract TextView getTitleView();

    public abstract TextView getDetailView();

    public abstract ViewGroup getRootContainer();

    public abstract TextView getSubtitleView();

    public abstract ImageView getBadgeImage();

    public abstract ImageView getTrailingImage();

    public abstract ImageView getLeadingImage();

    public ViewGroup container;

    private int currentState = STATE_DEFAULT;

    /**
     * Returns 0 here; subclasses can override it to report an extra padding amount.
     */
    public int getPaddingOffset() {
        return 0;
    }

    /**
     * Stores the container without checks, so null is accepted; the public field can also be
     * written directly.
     */
    public void setContainer(ViewGroup container) {
        this.container = container;
    }



}
