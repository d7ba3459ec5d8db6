/*
 * run registers this object on the default EventBus and then navigates with ARouter; when
 * InnerBuyDoneEvent arrives, the unlock dialog is dismissed and the object unregisters, and a
 * delayed DataCenter refresh calls UnlockBuyDoneCallback.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import unnamed.DramaItem
import unnamed.InnerBuyDoneEvent
import unnamed.StringDecoder

class UnlockBuyDoneReceiver(
    private val activity: DramaPlayActivity,
    private val unLockEpisode: DramaItem.Episode
) : Runnable {
    @Subscribe
    fun eventInnerBuyDone(event: InnerBuyDoneEvent) {
        activity.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here means the handler runs once for each registration.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
        DataCenter.getInstance().refreshAfterDelay(UnlockBuyDoneCallback(activity, unLockEpisode))
    }

    // 注册购买完成事件后跳转到购买页
    override fun run() {
        // This check keeps a repeated run from registering twice, which EventBus rejects with an
        // exception.
        if (EventBus.getDefault().isRegistered(this).not()) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            ).navigation(activity)
    }
}
