package com.talratra.guang.content.base;

/** Which source a content page comes from. */
public enum ContentType {
    UNKNOWN,
    INFO_BAIDU
}
