/*
 * Reports a quit for the play screen's current drama when the app goes to the background. The
 * report carries the screen's module name, module order and search keywords; coming to the
 * foreground does nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

class AppStatusListener(private val activity: DramaPlayActivity) : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity: Activity?) {

    }

    override fun onBackground(activity: Activity?) {
        DramaTrackReporter.trackQuit(
            this@AppStatusListener.activity.dramaItem,
            this@AppStatusListener.activity.moduleName,
            this@AppStatusListener.activity.moduleOrder,
            this@AppStatusListener.activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
