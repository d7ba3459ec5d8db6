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
) : OneArgCallback {

    override fun invoke(p1: Any): Any {
        updateNewUserState(p1)
        return VoidResult.INSTANCE
    }

    //更新新用户状态
    private fun updateNewUserState(p1: Any) {
        val userGroupId = (p1 as Number).toInt()
        if (UserUtil.instance.isSourceCode1002(userGroupId) ||
            UserUtil.instance.isSourceCode1107(userGroupId) ||
            UserUtil.instance.isSourceCode1108(userGroupId) ||
            UserUtil.instance.isSourceCode1105(userGroupId)
        ) {
            if (UserUtil.instance.isSourceCode1002(userGroupId) ||
                UserUtil.instance.isSourceCode1108(userGroupId) ||
                UserUtil.instance.isSourceCode1107(userGroupId)
            ) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            if (UserUtil.instance.isSourceCode1105(userGroupId)) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            UserUtil.instance.needShowNewUserRedPocket(defaultFlow(presenter))
            return
        }

        if (UserUtil.instance.isSourceCode1101(userGroupId) ||
            UserUtil.instance.isSourceCode1102(userGroupId) ||
            UserUtil.instance.isSourceCode1103(userGroupId) ||
            UserUtil.instance.isSourceCode1106(userGroupId) ||
            UserUtil.instance.isSourceCode1104(userGroupId)
        ) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.instance.needShowNewUserRedPocket(
                userGroupFlow(
                    userGroupId,
                    activity,
                    presenter
                )
            )
            return
        }

        if (userGroupId == 1001) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.instance.needShowNewUserRedPocket(newUserCompareFlow(presenter, activity))
        } else if (userGroupId == 1003) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.instance.needShowNewUserRedPocket(newUserRedPocketFlow(presenter))
        } else if (userGroupId == 1005) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.instance.needShowNewUserRedPocket(newUserAdFlow(presenter, activity))
        } else if (userGroupId == 1004) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.instance.needShowNewUserRedPocket(newUserTipFlow(presenter, activity))
        } else {
            presenter.checkNewUserTipNow()
        }
    }
}
