// Stand-in for the Baidu Mobads SDK's (com.baidu.mobads.sdk.api) CpuLpFontSize: the font size of content landing pages.
package com.baidu.mobads.sdk.api;

public enum CpuLpFontSize {
    SMALL, REGULAR, LARGE
}
