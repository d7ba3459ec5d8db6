package unnamed

/**
 * 服务器下发的推送配置；[appAd] 为推送里带的广告（其广告位 [AppAd.adPosition]）。
 */
class AppPushResponse {
    var appAd: AppAd? = null

    class AppAd {
        var adPosition: String? = null
    }
}
