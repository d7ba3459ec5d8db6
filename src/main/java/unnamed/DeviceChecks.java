package unnamed;

/**
 * 竞价广告的出价规则：默认、限价（出价不高于最高价）、不限、底价（出价不低于底价）；未设置时不按规则过滤。
 */
public final class DeviceChecks {
    public static final int RULE_DEFAULT = 1;
    public static final int RULE_PRICE_LIMIT = 2;
    public static final int RULE_NO_LIMIT = 3;
    public static final int RULE_FLOOR_PRICE = 4;

    public static int rule;
    public static Double maxPrice;
    public static Double floorPrice;

    private DeviceChecks() {
    }

    public static boolean isDefaultRule() {
        return rule == RULE_DEFAULT;
    }

    public static boolean isPriceLimitRule() {
        return rule == RULE_PRICE_LIMIT;
    }

    public static boolean isNoLimitRule() {
        return rule == RULE_NO_LIMIT;
    }

    public static boolean isFloorPriceRule() {
        return rule == RULE_FLOOR_PRICE;
    }

    public static Double getMaxPrice() {
        return maxPrice;
    }

    public static Double getFloorPrice() {
        return floorPrice;
    }
}
