package com.talratra.guang.debugtools.model;

/**
 * 调试面板里一项的设置（开关、输入框、按钮……）。
 */
public interface IDebugModelItemSetting {
}
