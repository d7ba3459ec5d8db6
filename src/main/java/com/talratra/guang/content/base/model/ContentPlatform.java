/*
 * Groups five implicitly public static final String constants whose values StringDecoder computes
 * when the annotation type is initialized.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 不同广告平台
 */
public @interface ContentPlatform {
    String BAIDU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CSJ = StringDecoder.decode(new byte[]{}, new byte[]{});
    String KUAISHOU = StringDecoder.decode(new byte[]{}, new byte[]{});
    String XIAOMAN = StringDecoder.decode(new byte[]{}, new byte[]{});
    String JUXIANGWAN = StringDecoder.decode(new byte[]{}, new byte[]{});
}
