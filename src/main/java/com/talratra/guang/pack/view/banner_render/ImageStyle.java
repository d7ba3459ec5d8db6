package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner's image is fitted: an int style id. */
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
}
