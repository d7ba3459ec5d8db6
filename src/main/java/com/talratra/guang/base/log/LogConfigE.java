package com.talratra.guang.base.log;

/** The log channels that can be switched on for debugging. */
public enum LogConfigE {
    AD_LOAD,
    AD_LOADER_INTERCEPT,
    AD_SOURCE,
    AD_STATIST_LOG,
    AD_STAT_UPLOAD_TAG,
    BEHAVIOR,
    HIGH_ECPM,
    INNER_SENSORS_DATA,
    NET_REQUEST,
    PUSH,
    RECORD_AD_SHOW_COUNT,
    USER_TAG,
    WIND_CONTROL,
    AD_CACHE_NOTIFY,
    AD_CACHE_POOL,
    AUTO_AD_LOAD;

    public String getValue() {
        return name();
    }
}
