package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/** Native ad style template: the NativeAdViewHolder views in layout yg_sdk_native_ad_style_14_single. */
public class AdStyle14View extends NativeAdViewHolder {

    public AdStyle14View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_14_single;
    }
}
