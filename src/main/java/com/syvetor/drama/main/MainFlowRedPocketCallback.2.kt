package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import unnamed.StringDecoder

class MainFlowRedPocketCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity
): (Boolean, Int) -> Unit {
    override fun invoke(param1:Boolean, param2:Int) {
        val logTag=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage=StringDecoder.decode(byteArrayOf(), byteArrayOf())+param2
        if(param1&&UserUtil.isSourceCode1(param2)){
            UserUtil.setCachedGroupFlag(false)
            presenter.finishStartFlow()
        }else if(param1&&(UserUtil.isSourceCode5(param2)||
                    UserUtil.isSourceCode6(param2)||UserUtil.isSourceCode8(param2))){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val mainService: IMainService=ComponentManager.getInstance().getMainService()
            mainService.runOnReady{
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                presenter.setStartTime(System.currentTimeMillis())
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).apply {
                    presenter.startNewUserInnerAd(activity,this,
                        NewUserAdLoadCallback(presenter, activity),
                        NewUserAdFailCallback(presenter)
                    )
                }
                presenter.startTimerFor(MainFlowTimerCallback(presenter, activity))
            }
        }else if(UserUtil.isSourceCode7(param2)){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.isNewUser(NewUserResultCallback(presenter))
        }else{
            presenter.dialogView?.showNewUserTip(false)
        }
    }
}
