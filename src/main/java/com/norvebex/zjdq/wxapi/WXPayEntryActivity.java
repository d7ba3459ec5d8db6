/*
 * Exposes the guang pack entry activity, unchanged, as this package's pay entry screen.
 */
package com.norvebex.zjdq.wxapi;

public class WXPayEntryActivity extends com.talratra.guang.pack.activity.WXEntryActivity {
}
