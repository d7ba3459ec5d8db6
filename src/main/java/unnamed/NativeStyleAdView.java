package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/** Native ad style template: the banner template of BannerAdView, in its numbered variant. */
public class NativeStyleAdView extends BannerAdView {

    public NativeStyleAdView(Context context, ViewGroup container, int index) {
        super(context, container, index);
    }
}
