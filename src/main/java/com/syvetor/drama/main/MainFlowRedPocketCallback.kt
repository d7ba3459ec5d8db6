/*
 * Handles two kinds of answer about the new-user red pocket. The one-argument invoke, given false,
 * asks UserUtil whether the user is new and forwards that answer to MainFlowBuyPageCallback. The
 * (Boolean, Int) operator picks a path by source code: finish the new-user guide, wait for the
 * main service and then load an inner screen ad with a timer, hand off to
 * MainFlowNewUserResultCallback, or show the tip with false.
 */
package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.drama.util.UserUtil
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.VoidResult

class MainFlowRedPocketCallback(
    private val presenter: DramaMainPresenter,
    private val activity: Activity? = null
) : OneArgCallback<Any, Any> {
    override fun invoke(p1: Any): Any {
        val hasRedPocket = p1 as Boolean
        if (!hasRedPocket) {
            // A true argument does nothing here except return the void result.
            UserUtil.isNewUser { MainFlowBuyPageCallback(presenter).invoke(it) }
        }
        return VoidResult.INSTANCE
    }

    /**
     * Checks run in order. The isSourceCode1 and isSourceCode5/6/8 branches apply only when param1
     * is true, isSourceCode7 is checked whatever param1 is, and every other case shows the tip
     * with false.
     */
    operator fun invoke(param1:Boolean, param2:Int) {
        val logTag=StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val logMessage=StringDecoder.decode(byteArrayOf(), byteArrayOf())+param2
        if(param1&&UserUtil.isSourceCode1(param2)){
            // The cached group flag is cleared before the presenter finishes the new-user guide.
            UserUtil.cachedGroupFlag = false
            presenter.finishNewUserGuide(true)
        }else if(param1&&(UserUtil.isSourceCode5(param2)||
                    UserUtil.isSourceCode6(param2)||UserUtil.isSourceCode8(param2))){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val mainService: IMainService=ComponentManager.getInstance().getMainService()
            // The loading view, start time, ad load and timer all run inside the runOnReady block,
            // not at once.
            mainService.runOnReady{
                presenter.dialogView?.showNewUserRedPocketLoadingView()
                presenter.startTime = System.currentTimeMillis()
                StringDecoder.decode(byteArrayOf(), byteArrayOf()).apply {
                    // This branch and the isSourceCode7 branch need a non-null activity;
                    // activity!! throws NullPointerException if the default null was kept.
                    presenter.loadAndShowNewUserInnerScreenAd(activity!!,this,
                        NewUserRedPocketDismissCallback(presenter),
                        ShowNewUserDialogAction(presenter)
                    )
                }
                // The timer starts right after the ad load is requested, with
                // ReportAndShowDialogAction passed as its action.
                presenter.startInnerAdTimer(ReportAndShowDialogAction(presenter))
            }
        }else if(UserUtil.isSourceCode7(param2)){
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            UserUtil.isNewUser { MainFlowNewUserResultCallback(presenter, activity!!).invoke(it) }
        }else{
            presenter.dialogView?.showNewUserTip(false)
        }
    }
}
