package com.talratra.guang.content.base.scene.integral.jxw;

/** Which part of the integral-wall scene to show. */
public enum JuXiangWanLabel {
    DEFAULT
}
