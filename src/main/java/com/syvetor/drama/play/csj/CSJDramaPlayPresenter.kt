/*
 * Connects the drama play screen to the data center and the drama service. requestDramaDetail
 * fetches a drama item, and createDramaDetail builds a detail component. Both report back only
 * through the mutable listener, so any result that arrives while it is null is dropped.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import unnamed.DimenUtils2
import unnamed.DramaDetailCallback2
import unnamed.DramaItem
import unnamed.FileLogger
import unnamed.PlaybackControl
import unnamed.StringDecoder

class CSJDramaPlayPresenter(var listener: DramaDetailCallback2?) : PlaybackControl {

    /**
     * The margins passed to the drama service are dp values, converted from pixel dimension
     * resources once at construction.
     */
    private val marginSmall: Int = SizeUtils.px2dp(DimenUtils2.getDimensionPx(R.dimen.gz_dp_10).toFloat())
    private val marginMedium: Int = SizeUtils.px2dp(DimenUtils2.getDimensionPx(R.dimen.gz_dp_20).toFloat())
    private val marginLarge: Int = SizeUtils.px2dp(DimenUtils2.getDimensionPx(R.dimen.gz_dp_62).toFloat())

    fun requestDramaDetail(drama_id: String) {
        DataCenter.getInstance().requestDramaDetail(drama_id) { dramaItem ->
            FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            FileLogger.log(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (listener == null))
            // listener is read when the callback fires, not when the request is made, so a
            // listener cleared in between receives nothing.
            listener?.requestDramaDetailResult(dramaItem)
        }
    }

    /**
     * 根据版本信息选择边距，通过短剧服务创建详情组件，结果回调给 listener
     */
    fun createDramaDetail(context: Context, dramaItem: DramaItem) {
        DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isLotteryAndLevelWithdrawVersion, versionCode ->
            val finalMargin = if (isLotteryAndLevelWithdrawVersion && versionCode == 2) {
                marginLarge
            } else {
                marginMedium
            }
            val gzdp =
                ComponentManager.getInstance().getDramaService()
            gzdp.createDramaDetail(
                context,
                dramaItem.gzdpDrama,
                marginSmall,
                finalMargin,
                null,
                listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem) ?: return@isLotteryAndLevelWithdrawVersion
            ) { view -> listener?.requestDramaDetailResultDpWidget(view) }
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun destroy() {
    }
}
