package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/** Native ad style template: the NativeAdViewHolder views in layout yg_sdk_native_ad_style_10. */
public class AdStyle10View extends NativeAdViewHolder {

    public AdStyle10View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_10;
    }
}
