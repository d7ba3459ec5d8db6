package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;

/** Native ad style template: the NativeAdViewHolder views in layout yg_sdk_native_ad_style_45. */
public class AdStyle45View extends NativeAdViewHolder {

    public AdStyle45View(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_45;
    }
}
