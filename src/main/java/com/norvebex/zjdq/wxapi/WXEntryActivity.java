/*
 * Subclasses the basis entry activity unchanged, exposing it under this app's wxapi package.
 */
package com.norvebex.zjdq.wxapi;

public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
