package com.talratra.guang.pack.view.banner_render;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** How a banner's video is fitted: an int mode id. */
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
}
