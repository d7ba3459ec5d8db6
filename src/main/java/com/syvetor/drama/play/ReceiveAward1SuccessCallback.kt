package com.syvetor.drama.play

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.BaseDialog
import unnamed.DramaEventReporter
import unnamed.DramaTrackReporter
import unnamed.MainExecutor
import unnamed.OneArgCallback
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.UserProfile
import unnamed.UserInfo3.WithdrawInfo

/**
 * Mutates the given profile while deciding what the dialog shows, and reads views, dialogs and
 * tracking fields from the activity.
 */
internal class ReceiveAward1SuccessCallback(
    private val movieTicketBalanceBean: UserProfile,
    private val activity: DramaPlayActivity
) : OneArgCallback<BaseDialog, Unit> {
    override fun invoke(successMovieTicketDramaDialog: BaseDialog) {
        UserUtil.needShowNewUserRedPocket { _, withdrawGuideTest ->
            DataCenter.getInstance().checkBalanceCouldWithdraw { couldWithdraw ->
                movieTicketBalanceBean.isSubscribed = (UserUtil.guideStatus == 2)

                // The refs are boxes, so both dialog handlers receive the same instances and see
                // the values set here.
                val isWithdrawGuideTest123 = Ref.BooleanRef()
                val isWithdrawGuideTest2 = Ref.BooleanRef()
                val isWithdrawGuideTest4 = Ref.BooleanRef()

                // Source codes 1, 2 and 3 only take effect when the balance can be withdrawn.
                if (couldWithdraw) {
                    if (UserUtil.isSourceCode1(withdrawGuideTest) ||
                        UserUtil.isSourceCode2(withdrawGuideTest) ||
                        UserUtil.isSourceCode3(withdrawGuideTest)
                    ) {
                        isWithdrawGuideTest123.element = true
                    }
                    // Code 2 also matched the check above, so it ends with both
                    // isWithdrawGuideTest123 and isWithdrawGuideTest2 true, and it turns the
                    // profile from subscribed to ad-free.
                    if (UserUtil.isSourceCode2(withdrawGuideTest)) {
                        isWithdrawGuideTest2.element = true
                        movieTicketBalanceBean.isSubscribed = false
                        movieTicketBalanceBean.isAdFree = true
                    }
                }

                // Unlike the block above, these codes apply whether or not the balance can be
                // withdrawn, and they leave the profile unsubscribed and ad-free.
                if (
                    UserUtil.isSourceCode4(withdrawGuideTest) ||
                    UserUtil.isSourceCode9(withdrawGuideTest) ||
                    UserUtil.isSourceCode13(withdrawGuideTest) ||
                    UserUtil.isSourceCode11(withdrawGuideTest) ||
                    UserUtil.isSourceCode12(withdrawGuideTest) ||
                    UserUtil.isSourceCode10(withdrawGuideTest) ||
                    UserUtil.isSourceCode14(withdrawGuideTest)
                ) {
                    isWithdrawGuideTest4.element = true
                    movieTicketBalanceBean.isSubscribed = false
                    movieTicketBalanceBean.isAdFree = true
                }

                // Binding comes after every flag change, so the dialog gets the profile's final
                // values.
                successMovieTicketDramaDialog.bindBalance(movieTicketBalanceBean)

                // A null result only posts StatusHolder(1). A non-null result configures the
                // up-level dialog and schedules it to appear.
                val withdrawInfoCallback = OneArgCallback<WithdrawInfo?, Unit> { withdrawInfo ->
                    if (withdrawInfo != null) {
                        // Closing the up-level dialog records a click and posts StatusHolder(1).
                        activity.upLevelDramaDialog.closeRunnable = OneArgCallback {
                            DramaTrackReporter.trackPopupClick(
                                activity.dramaItem,
                                activity.moduleName,
                                activity.moduleOrder,
                                activity.searchKeywords,
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            )
                            EventBus.getDefault().post(
                                StatusHolder(
                                    1
                                )
                            )
                        }
                        // On the go-to-withdraw path the activity flag is set and no
                        // StatusHolder(1) is posted. On the other path the event is posted, as
                        // when the dialog is closed.
                        activity.upLevelDramaDialog.setISeeRunnable(OneArgCallback { gotoWithdraw ->
                            if (gotoWithdraw) {
                                DramaTrackReporter.trackPopupClick(
                                    activity.dramaItem,
                                    activity.moduleName,
                                    activity.moduleOrder,
                                    activity.searchKeywords,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                activity.whenCanUserMovieTicketGotoWithdrawPage = true
                            } else {
                                DramaTrackReporter.trackPopupClick(
                                    activity.dramaItem,
                                    activity.moduleName,
                                    activity.moduleOrder,
                                    activity.searchKeywords,
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                )
                                EventBus.getDefault().post(
                                    StatusHolder(
                                        1
                                    )
                                )
                            }
                        })
                        activity.upLevelDramaDialog.refreshWithdrawInfo(withdrawInfo)
                        // Pending runs of the runnable are removed first, so only this post,
                        // delayed by 800, stays queued for it.
                        MainExecutor.removeCallbacks(activity.upLevelDramaDialogRunnable)
                        MainExecutor.postDelayed(activity.upLevelDramaDialogRunnable, 800)
                    } else {
                        EventBus.getDefault().post(
                            StatusHolder(
                                1
                            )
                        )
                    }
                }

                // The dialog handlers call this with start and end locations. It animates the
                // balance into view, then either fetches withdraw info (modes 4 and 5) or posts
                // StatusHolder(1) directly.
                val successMovieTicketDramaDialogRunnable: (IntArray?, IntArray?) -> Unit = { startLocation, endLocation ->
                    activity.dramaBalanceView.show(
                        activity.flAni,
                        startLocation,
                        endLocation,
                        movieTicketBalanceBean
                    )
                    OperateModeUtil.getInstance().getOperateMode { mode ->
                        if (mode == 4 || mode == 5) {
                            DataCenter.getInstance()
                                .findCurrentMaxWithdrawInfo(movieTicketBalanceBean, withdrawInfoCallback)
                        } else {
                            EventBus.getDefault().post(StatusHolder(1))
                        }
                    }
                }

                successMovieTicketDramaDialog.setOnCloseCallback(
                    ReceiveAward1ModeOffLocationCallback(
                        activity,
                        isWithdrawGuideTest2,
                        isWithdrawGuideTest4,
                        isWithdrawGuideTest123,
                        successMovieTicketDramaDialogRunnable
                    )
                )
                successMovieTicketDramaDialog.setOnISeeCallback(
                    ReceiveAward1LocationCallback(
                        activity,
                        isWithdrawGuideTest2,
                        isWithdrawGuideTest4,
                        isWithdrawGuideTest123,
                        successMovieTicketDramaDialogRunnable
                    )
                )

                // StatusHolder(0) goes out before the dialog appears. The paths above post
                // StatusHolder(1) later, after the user acts.
                EventBus.getDefault().post(
                    StatusHolder(
                        0
                    )
                )
                DramaTrackReporter.trackPopup(
                    activity.dramaItem,
                    activity.moduleName,
                    activity.moduleOrder,
                    activity.searchKeywords,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                successMovieTicketDramaDialog.show()
                // Mode 5 wins over every flag, and the else-if order matters. For example, code 2
                // with a withdrawable balance sets both the 123 and 2 flags, so it takes the
                // second branch: it reports and shows the balance view with null locations. The
                // flag-4 branch shows the view before reporting, and 123 alone only reports.
                OperateModeUtil.getInstance().getOperateMode { operateMode: Int ->
                    if (operateMode == 5) {
                        DramaEventReporter.reportPopShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                        )
                        activity.dramaBalanceView.show(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                    } else if (isWithdrawGuideTest2.element) {
                        DramaEventReporter.reportPopShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                        )
                        activity.dramaBalanceView.show(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                    } else if (isWithdrawGuideTest4.element) {
                        activity.dramaBalanceView.show(
                            activity.flAni,
                            null,
                            null,
                            movieTicketBalanceBean
                        )
                        DramaEventReporter.reportPopShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                        )
                    } else if (isWithdrawGuideTest123.element) {
                        DramaEventReporter.reportPopShow(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()), activity.dramaItem
                        )
                    }
                }
            }
        }
    }
}

/**
 * A stateless singleton, so the same instance can be passed wherever a String? callback is needed.
 */
internal object ResumeScanRedPackedCallback : OneArgCallback<String?, Unit> {
    override fun invoke(bdId: String?) {
        // A null id or an id that is not a known keyword does nothing.
        if (bdId != null && DataCenter.getInstance().containsKeyword(bdId)) {
            RadarRedPacketsCenter.instance.resumeScanningLater()
        }
    }
}
