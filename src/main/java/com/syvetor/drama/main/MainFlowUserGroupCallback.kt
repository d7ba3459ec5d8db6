/*
 * Maps a numeric user group id to a new-user flow. Each known group builds a (Boolean, Int)
 * callback and hands it to UserUtil.needShowNewUserRedPocket; unknown ids go straight to a tip
 * check on the presenter. The private factory functions at the end only bind the presenter, the
 * activity or the group id into concrete callback classes.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.util.UserUtil
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.VoidResult

/**
 * 用户组分析回调
 */
class MainFlowUserGroupCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
) : OneArgCallback<Any, Any> {

    override fun invoke(p1: Any): Any {
        updateNewUserState(p1)
        return VoidResult.INSTANCE
    }

    //更新新用户状态
    private fun updateNewUserState(p1: Any) {
        // Any Number is accepted and truncated with toInt, so 1001L or 1001.0 both select group
        // 1001; a value that is not a Number throws ClassCastException.
        val userGroupId = (p1 as Number).toInt()
        // The groups matched by isSourceCode1002, 1107, 1108 and 1105 all end in defaultFlow, the
        // only flow built without the activity.
        if (UserUtil.isSourceCode1002(userGroupId) ||
            UserUtil.isSourceCode1107(userGroupId) ||
            UserUtil.isSourceCode1108(userGroupId) ||
            UserUtil.isSourceCode1105(userGroupId)
        ) {
            if (UserUtil.isSourceCode1002(userGroupId) ||
                UserUtil.isSourceCode1108(userGroupId) ||
                UserUtil.isSourceCode1107(userGroupId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserUtil.isSourceCode1105(userGroupId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            UserUtil.needShowNewUserRedPocket(defaultFlow(presenter))
            // Each branch returns after its hand-off, so a group never reaches the checks below
            // it.
            return
        }

        // These five groups use userGroupFlow, the only flow that also receives the group id
        // itself.
        if (UserUtil.isSourceCode1101(userGroupId) ||
            UserUtil.isSourceCode1102(userGroupId) ||
            UserUtil.isSourceCode1103(userGroupId) ||
            UserUtil.isSourceCode1106(userGroupId) ||
            UserUtil.isSourceCode1104(userGroupId)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.needShowNewUserRedPocket(
                userGroupFlow(
                    userGroupId,
                    activity,
                    presenter
                )
            )
            return
        }

        // The remaining groups are compared with literal ids: 1001 gets the compare flow, 1003 the
        // red pocket flow, 1005 the ad flow and 1004 the tip flow.
        if (userGroupId == 1001) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.needShowNewUserRedPocket(newUserCompareFlow(presenter, activity))
        } else if (userGroupId == 1003) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.needShowNewUserRedPocket(newUserRedPocketFlow(presenter))
        } else if (userGroupId == 1005) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.needShowNewUserRedPocket(newUserAdFlow(presenter, activity))
        } else if (userGroupId == 1004) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.needShowNewUserRedPocket(newUserTipFlow(presenter, activity))
        } else {
            // Any other id, for example 1000, skips needShowNewUserRedPocket entirely and checks
            // the new-user tip right away.
            presenter.checkNewUserTipNow()
        }
    }
}

// The new-user flows each user group takes once the red pocket check answers.
private fun defaultFlow(presenter: DramaMainPresenter): (Boolean, Int) -> Unit = NewUserStartCallback(presenter)

/**
 * Binds the group id into WithdrawGuideCallback together with the activity and presenter.
 */
private fun userGroupFlow(userGroupId: Int, activity: Activity, presenter: DramaMainPresenter): (Boolean, Int) -> Unit =
    WithdrawGuideCallback(userGroupId, activity, presenter)

/**
 * Each factory only constructs its callback; nothing in it runs until the returned function is
 * invoked.
 */
private fun newUserCompareFlow(presenter: DramaMainPresenter, activity: Activity): (Boolean, Int) -> Unit =
    StartMainFlowLambda6(presenter, activity)

private fun newUserRedPocketFlow(presenter: DramaMainPresenter): (Boolean, Int) -> Unit = StartMainFlowLambda4(presenter)

private fun newUserAdFlow(presenter: DramaMainPresenter, activity: Activity): (Boolean, Int) -> Unit =
    StartMainFlowLambda3(presenter, activity)

private fun newUserTipFlow(presenter: DramaMainPresenter, activity: Activity): (Boolean, Int) -> Unit =
    StartMainFlowLambda5(presenter, activity)
