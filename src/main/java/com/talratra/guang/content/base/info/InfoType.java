package com.talratra.guang.content.base.info;

/** What one item of a news feed is. */
public enum InfoType {
    UNKNOWN,
    INFO,
    IMAGE,
    VIDEO,
    Ad
}
