package com.talratra.guang.content.base.info;

/** The text size of the news feed. */
public enum InfoTextSize {
    SMALL,
    NORMAL,
    LARGE
}
