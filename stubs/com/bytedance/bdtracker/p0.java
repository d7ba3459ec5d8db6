// Stand-in for ByteDance AppLog's exposure-check mode (com.bytedance.bdtracker, not served).
package com.bytedance.bdtracker;

public enum p0 {
    THROTTLE
}
