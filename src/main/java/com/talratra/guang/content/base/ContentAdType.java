package com.talratra.guang.content.base;

/** The kind of ad shown inside a content page, as passed to the content ad callbacks. */
public enum ContentAdType {
    UNKNOWN
}
