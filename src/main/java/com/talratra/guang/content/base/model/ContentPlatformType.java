/*
 * Holds two implicitly static String constants, CONTENT and SCENE, computed by StringDecoder at
 * type initialization.
 */
package com.talratra.guang.content.base.model;

import unnamed.StringDecoder;

/**
 * 区分是场景id还是内容联盟的广告位id
 */
public @interface ContentPlatformType {
    String CONTENT = StringDecoder.decode(new byte[]{}, new byte[]{});
    String SCENE = StringDecoder.decode(new byte[]{}, new byte[]{});
}
