/*
 * Drives the withdraw guide step after the new-user check, and a false isNewUser does nothing. A
 * new user in the 1106 source group gets CPOnSPage. If UserUtil.isNewUser then reports a new user,
 * the code waits for the main service, plays the first drama from the data center, and opens a
 * routed page 300 ms later. Other new users only trigger presenter.updateNewUserState().
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.util.UserUtil
import unnamed.PageRouter
import unnamed.MainThreadPoster
import unnamed.StringDecoder
import unnamed.UserGroupTexts

/** 출금 가이드 테스트 대상이면 CPOnSPage를 열고 첫 번째 드라마를 재생함,
 * 아니면 신규 사용자 상태를 갱신함 */
internal class WithdrawGuideCallback(
    private val withdrawGuideTest: Int,
    private val activity: Activity,
    private val presenter: DramaMainPresenter
) : (Boolean, Int) -> Unit {
    override fun invoke(isNewUser: Boolean, remainingTimes: Int) {
        if (isNewUser) {
            // The group test uses the constructor's withdrawGuideTest value, not the
            // remainingTimes argument.
            if (UserUtil.isSourceCode1106(withdrawGuideTest)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val details = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val buttonText = details + UserGroupTexts.getButtonText()
                CPOnSPage.startPage(activity, UserGroupTexts.getButtonText(), null)

                // This lambda's isNewUser shadows the outer parameter, so the callback's own
                // result decides whether a drama is played.
                UserUtil.isNewUser { isNewUser ->
                    if (isNewUser) {
                        ComponentManager.getInstance().getMainService().apply {
                            runOnReady {
                                val desc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                val drama = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                DataCenter.getInstance().requestDramaList {
                                    // An empty drama list ends the flow with no activity opened.
                                    if (it.isNotEmpty()) {
                                        val item = it[0]
                                        DramaPlayActivity.open(
                                            item.dramaId, desc, 1, "", activity
                                        )
                                        // Posted after 300 ms, so the routed page opens after
                                        // DramaPlayActivity.open has been issued; its path is the
                                        // decoded prefix plus the drama name.
                                        MainThreadPoster.postDelayed({
                                            PageRouter.open(activity, drama + item.dramaName, true)
                                        }, 300)
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                presenter.updateNewUserState()
            }
        }
    }
}
