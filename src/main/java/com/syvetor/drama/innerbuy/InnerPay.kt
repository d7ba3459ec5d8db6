/*
 * Starts in-app purchases of a single commodity and lists the goods that can be bought. One
 * shared, lazily created instance forwards the goods query to DataCenter and the payment to the
 * ISyhInnerBuyService obtained from ComponentManager. It turns the service's JSON replies into
 * strings passed to onSuccess or onFailure.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import unnamed.Callback
import unnamed.StringDecoder
import unnamed.UserInfo3

internal class InnerPay private constructor() {
    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls to getInstance still
         * receive one instance.
         */
        private val lazyInnerPay = lazy { InnerPay() }
        fun getInstance(): InnerPay {
            return lazyInnerPay.value
        }
    }

    private fun findCommodity(commodityId: String,
        memberGoodsList: List<UserInfo3.MemberInfo.MemberGoods>): UserInfo3.MemberInfo.MemberGoods? {
        for (buyPrice in memberGoodsList) {
            if (buyPrice.commodityId == commodityId) return buyPrice
        }
        return null
    }

    fun queryCommodityList(callback: Callback<List<UserInfo3.MemberInfo.MemberGoods>>) {
        DataCenter.getInstance().getMemberGoodsConfigs {
            callback.onResult(it)
        }
    }
    fun pay(activity: Activity, commodityId: String, @ISyhInnerBuyService.PayMode payMode: Int, onSuccess: Callback<String>, onFailure: Callback<String>) {
        val iSyhInnerBuyService = ComponentManager.getInstance().getSyhInnerBuyService()
        val orderTaskParams = ISyhInnerBuyService.OrderTaskParams()
        orderTaskParams.setCommodityId(commodityId)
        // Every order is for exactly one unit. payMode must be a value allowed by
        // ISyhInnerBuyService.PayMode.
        orderTaskParams.setQuantity(1)
        iSyhInnerBuyService.startPay(activity, orderTaskParams, payMode, object : Callback<JSONObject?>() {
            override fun onResult(jsonObject: JSONObject?) {
                // A success reply with no JSON body is reported through onFailure. When a body is
                // present and the key is missing, optString returns an empty string, and that
                // still goes to onSuccess.
                if (jsonObject != null) {
                    onSuccess.onResult(jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }, object : Callback<JSONObject?>() {
            override fun onResult(jsonObject: JSONObject?) {
                // Failure replies always end in onFailure: with the extracted field when JSON is
                // present, or with a fixed string otherwise.
                if (jsonObject != null) {
                    onFailure.onResult(jsonObject.optString(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                } else {
                    onFailure.onResult(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        })
    }
}
