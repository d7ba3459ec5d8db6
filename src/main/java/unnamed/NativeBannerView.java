package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/** Native ad style template: the NativeAdViewHolder views in layout yg_sdk_native_ad_style_39. */
public class NativeBannerView extends NativeAdViewHolder {

    public NativeBannerView(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_39;
    }
}
