package com.syvetor.basis.componentprovider.syh

import android.app.Activity
import androidx.annotation.IntDef
import org.json.JSONObject
import unnamed.Callback

/** 应用内购买：按商品下单并用所选方式支付，结果（订单 JSON）交给成功或失败回调 */
interface ISyhInnerBuyService {

    /** 支付方式：1 微信，2 支付宝 */
    @IntDef(PAY_MODE_WECHAT, PAY_MODE_ALIPAY)
    @Retention(AnnotationRetention.SOURCE)
    annotation class PayMode

    /** 下单参数：商品与数量 */
    class OrderTaskParams {
        private var commodityId: String? = null
        private var quantity: Int = 1

        fun setCommodityId(commodityId: String?) {
            this.commodityId = commodityId
        }

        fun getCommodityId(): String? = commodityId

        fun setQuantity(quantity: Int) {
            this.quantity = quantity
        }

        fun getQuantity(): Int = quantity
    }

    fun startPay(
        activity: Activity,
        params: OrderTaskParams,
        @PayMode payMode: Int,
        onSuccess: Callback<JSONObject?>,
        onFailure: Callback<JSONObject?>
    )

    companion object {
        const val PAY_MODE_WECHAT = 1
        const val PAY_MODE_ALIPAY = 2
    }
}
