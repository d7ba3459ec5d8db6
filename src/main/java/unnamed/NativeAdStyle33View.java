package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/** Native ad style template: the NativeAdViewHolder views in layout yg_sdk_native_ad_style_33. */
public class NativeAdStyle33View extends NativeAdViewHolder {

    public NativeAdStyle33View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_33;
    }
}
