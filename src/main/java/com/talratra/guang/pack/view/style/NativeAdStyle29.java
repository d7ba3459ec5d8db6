package com.talratra.guang.pack.view.style;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.R;
import unnamed.NativeAdViewHolder;

/** Native ad style template: the NativeAdViewHolder views in layout yg_sdk_native_ad_style_29. */
public class NativeAdStyle29 extends NativeAdViewHolder {

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }
}
