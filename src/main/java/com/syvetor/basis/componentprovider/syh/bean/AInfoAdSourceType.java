package com.syvetor.basis.componentprovider.syh.bean;

/**
 * 广告的来源类型，[getType] 为上报用的编号。
 */
public enum AInfoAdSourceType {
    OTHER(0),
    SPLASH(1),
    INTERACTION(2),
    FEED(3),
    BANNER(4),
    REWARD_VIDEO(5),
    FULL_VIDEO(6),
    NOTIFICATION(7),
    ERROR(-1);

    private final int type;

    AInfoAdSourceType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
