package com.syvetor.basis.statistics

import unnamed.LoginPlugin
import unnamed.SensorsEventTracker

/**
 * 神策上报：广告插件的展示、曝光与广告位事件。
 */
class SensorsMustangAD private constructor() {

    fun trackAdShow(plugin: LoginPlugin?) = track("ad_show", plugin, null)

    fun trackAdExposure(plugin: LoginPlugin?) = track("ad_exposure", plugin, null)

    fun trackAdPosition(plugin: LoginPlugin?, position: String?) = track("ad_position", plugin, position)

    private fun track(action: String, plugin: LoginPlugin?, position: String?) {
        val state = plugin?.state
        SensorsEventTracker.trackEvent(state?.adId ?: "", position ?: state?.slotId ?: "", action)
    }

    companion object {
        val instance: SensorsMustangAD by lazy { SensorsMustangAD() }
    }
}
