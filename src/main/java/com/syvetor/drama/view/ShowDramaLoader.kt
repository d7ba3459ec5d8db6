/*
 * Builds a comparison ad-load request from an ad config and starts it on ACompareLoadCenter's
 * shared instance. The metrics map depends on withdrawGuideTest. Codes 1002 and 1107 add two
 * entries, as does code 1004: one at ratio 1.0 and one at a ratio derived from
 * rewardVideoEcpmDiscount, with second argument 1 for the first group and 0 for 1004. Any other
 * code sends an empty map. The request also carries the view's activity and a ShowDramaACallback
 * that holds both the view and the request.
 */
package com.syvetor.drama.view

import com.syvetor.drama.a.ACompareLoadCenter
import com.syvetor.drama.util.UserUtil
import unnamed.EcpmDiscountUtil
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class ShowDramaLoader(private val view: NewUserTipView, private val withdrawGuideTest: Int) : (UserInfo3.AdConfig?) -> Unit {
    override fun invoke(config: UserInfo3.AdConfig?) {
        val request = ACompareLoadCenter.LoadRequest()
        // A LinkedHashMap keeps the entries in the order they are put.
        val metrics = LinkedHashMap<String, ACompareLoadCenter.LoadRequest.Metric>()
        if (UserUtil.isSourceCode1002(withdrawGuideTest) || UserUtil.isSourceCode1107(withdrawGuideTest)) {
            metrics[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Metric().apply { ratio = 1.0 }
            metrics[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Metric().apply {
                // The config may be null, in which case a null discount is passed to
                // applyEcpmDiscount.
                ratio = EcpmDiscountUtil.applyEcpmDiscount(config?.rewardVideoEcpmDiscount, 1)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + EcpmDiscountUtil.applyEcpmDiscount(config?.rewardVideoEcpmDiscount, 1)
        } else if (UserUtil.isSourceCode1004(withdrawGuideTest)) {
            metrics[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Metric().apply { ratio = 1.0 }
            metrics[StringDecoder.decode(byteArrayOf(), byteArrayOf())] = ACompareLoadCenter.LoadRequest.Metric().apply {
                ratio = EcpmDiscountUtil.applyEcpmDiscount(config?.rewardVideoEcpmDiscount, 0)
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message2 = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + EcpmDiscountUtil.applyEcpmDiscount(config?.rewardVideoEcpmDiscount, 0)
        }
        // Empty when withdrawGuideTest matches none of the three branches.
        request.metrics = metrics
        request.activity = NewUserTipView.getActivityFor(view)
        // The callback gets the request itself, so it can refer back to what was loaded.
        request.listener = ShowDramaACallback(view, request)
        ACompareLoadCenter.instance.startLoad(request)
    }
}
