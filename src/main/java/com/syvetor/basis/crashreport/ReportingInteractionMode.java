package com.syvetor.basis.crashreport;

/**
 * 崩溃上报时与用户的交互方式。
 */
public enum ReportingInteractionMode {
    SILENT,
    NOTIFICATION,
    TOAST
}
