package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import unnamed.iiI1i11ii

class MainFlowRedPocketCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
): (Boolean, Int) -> Unit {
    override fun invoke(param1:Boolean, param2:Int) {
        val logTag=iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
        val logMessage=iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())+param2
        if(param1&&UserUtil.isSourceCode1(param2)){
            UserUtil.setCachedGroupFlag(false)
            presenter.finishStartFlow()
        }else if(param1&&(UserUtil.isSourceCode5(param2)||
                    UserUtil.isSourceCode6(param2)||UserUtil.isSourceCode8(param2))){
            iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
            iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
            val mainService: IMainService=ComponentManager.getInstance().getMainService()
            mainService.runOnReady{
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                presenter.setStartTime(System.currentTimeMillis())
                iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf()).apply {
                    presenter.startNewUserInnerAd(activity,this,
                        NewUserAdLoadCallback(presenter, activity),
                        NewUserAdFailCallback(presenter)
                    )
                }
                presenter.startTimerFor(MainFlowTimerCallback(presenter, activity))
            }
        }else if(UserUtil.isSourceCode7(param2)){
            iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
            iiI1i11ii.li1llI1ll(byteArrayOf(), byteArrayOf())
            UserUtil.isNewUser(NewUserResultCallback(presenter))
        }else{
            presenter.dialogView?.showNewUserTip(false)
        }
    }
}
