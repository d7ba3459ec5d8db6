/*
 * Final step of the movie-ticket success chain. It takes the user statistics, the withdraw-guide
 * code from the red-pocket check and the withdraw answer. From these it decides whether the
 * ad-free balance view applies and which popup report is sent, attaches the success dialog's
 * confirm and cancel listeners, then shows the dialog. needRefreshAd is shared with both
 * listeners, and switch5 comes from the text category and the red-pocket value. The balance is
 * requested again at the end on every path.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil

import kotlin.jvm.internal.Ref

import org.greenrobot.eventbus.EventBus

import unnamed.TwoArgCallback
import unnamed.DramaEventReporter
import unnamed.DramaTrackReporter
import unnamed.BaseDialog
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserInfo3
import unnamed.UserProfile

class MovieTicketSuccessStatisticsCallback(
    private val userStatisticalData: UserInfo3.UserStatistics,
    private val withdrawGuideTest: Int,
    private val movieTicketBalanceBean: UserProfile,
    private val text: String,
    private val successDialog: BaseDialog,
    private val activity: DramaPlayActivity,
    private val episode: DramaItem.Episode,
    private val onSuccessRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : (Boolean) -> Unit {
    override fun invoke(p: Boolean) {
        // the same reference is handed to both dialog listeners
        val needRefreshAd = Ref.BooleanRef()
        // needRefreshAd becomes true only for a user with at most one ticket addition, a true
        // withdraw answer and isSourceCode3(withdrawGuideTest); for example, totalAddTicketTimes
        // 0, p true and a matching code also mark the bean isAdFree.
        if (userStatisticalData.totalAddTicketTimes <= 1 && p) {
            if (com.syvetor.drama.util.UserUtil.isSourceCode3(withdrawGuideTest)) {
                needRefreshAd.element = true
                movieTicketBalanceBean.isAdFree = needRefreshAd.element
            }
        }
        val switch5: Int
        // switch5 is 1 only when the red-pocket value passes the check picked by the text category
        // and displayName equals the decoded string: keyword texts accept isSourceCode5, 7, 9, 11
        // or 12, texts matched by containsText accept isSourceCode2001, and all others
        // isSourceCode1102 or 1104.
        if (com.syvetor.drama.datacenter.DataCenter.instance.containsKeyword(text)) {
            val part = com.syvetor.drama.datacenter.DataCenter.instance.getRedPocketValue()
            val part13: Boolean =
                if (((com.syvetor.drama.util.UserUtil.isSourceCode5(part)) || (com.syvetor.drama.util.UserUtil.isSourceCode7(
                        part
                    )))
                    || (com.syvetor.drama.util.UserUtil.isSourceCode9(part))
                ) true
                else if ((com.syvetor.drama.util.UserUtil.isSourceCode11(part))
                    || (com.syvetor.drama.util.UserUtil.isSourceCode12(part))
                ) true
                else false
            switch5 = if (part13 && (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf()))) 1 else 0
        } else if (com.syvetor.drama.datacenter.DataCenter.instance.containsText(text)) {
            val part2 = com.syvetor.drama.datacenter.DataCenter.instance.getRedPocketValue()
            val part5: Boolean = (com.syvetor.drama.util.UserUtil.isSourceCode2001(part2))
                    && (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            switch5 = if (part5) 1 else 0
        } else {
            val part3 = com.syvetor.drama.datacenter.DataCenter.instance.getRedPocketValue()
            val part3x = UserUtil.isSourceCode1102(part3)
            val part4: Boolean = if (part3x) true
            else {
                val part4x = UserUtil.isSourceCode1104(part3)
                part4x
            }
            val part5: Boolean = ((part4) && (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            switch5 = if (part5) 1 else 0
        }
        val switch1 = switch5
        // The bean and both listeners are set before show is called.
        successDialog.setBalanceBean(movieTicketBalanceBean)

        // isFromShare is read once and handed to both listeners and to the popup report, so all
        // three see the same value.
        val isFromShare: Boolean = UserGroupTestManager.lazyInstance.matchesNickname()
        successDialog.setOnConfirmListener(
            DramaPlayActivityAddMovieTicketSuccess111111(
                activity,
                isFromShare,
                needRefreshAd,
                episode,
                movieTicketBalanceBean,
                onSuccessRunnable
            )
        )
        successDialog.setOnCancelListener(
            DramaPlayActivityAddMovieTicketSuccess111112(
                needRefreshAd,
                activity,
                isFromShare,
                episode,
                movieTicketBalanceBean,
                onSuccessRunnable
            )
        )
        // StatusHolder(0) is posted after the listeners are attached but before the popup report
        // and show.
        EventBus.getDefault().post(StatusHolder(0))
        val extra: String?
        DramaTrackReporter.trackPopup(activity.dramaItem, activity.moduleName, activity.moduleOrder, activity.searchKeywords,
                if (isFromShare) {
                    extra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    extra
                } else {
                    extra = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    extra
                })

        successDialog.show()
        // needRefreshAd takes precedence, showing the balance view with flAni whatever switch1 is;
        // with switch1 set, the view shows only if displayName also matches, and otherwise only
        // the report is sent. Each branch sends exactly one reportPopShow.
        if (needRefreshAd.element) {
            activity.dramaBalanceView.show(activity.flAni, null, null, movieTicketBalanceBean)
            DramaEventReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else if (switch1 != 0) {
            if (movieTicketBalanceBean.displayName == StringDecoder.decode(byteArrayOf(), byteArrayOf())) {
                activity.dramaBalanceView
                    .show(activity.flAni, null, null, movieTicketBalanceBean)
            }
            DramaEventReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        } else {
            DramaEventReporter.reportPopShow(StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem)
        }
        (activity.presenter as DramaPlayPresenter).requestBalance()
    }
}
