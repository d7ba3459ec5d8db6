package com.syvetor.drama.play

import unnamed.Callback2

class FanliClickCallback(private val view: RadarRedPacketsView) : Callback2<String, Unit> {
    override fun invoke(addBalance: String) {
        view.doubleItRedEnvelopeViewDialog.addBalance = addBalance
        view.doubleItRedEnvelopeViewDialog.closeRunnable = {
            view.resumeRadar()
            view.callback?.invoke(addBalance)
        }
        view.doubleItRedEnvelopeViewDialog.watchVideoRunnable = {
            view.cancelCallback?.invoke(addBalance)
            view.startWatchVideo()
        }
        view.stringCallback?.invoke(addBalance)
        view.pauseRadar()
        view.doubleItRedEnvelopeViewDialog.show()
    }
}
