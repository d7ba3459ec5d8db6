// Stand-in for ByteDance uroi's UROIAdEnum (not served): the ad-network names EventReporter5 maps to.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public class UROIAdEnum {
    public enum ADN { bytedance_pangle, gdt, baidu, other }
}
