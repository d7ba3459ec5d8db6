/*
 * Starts analytics activity tracking only when the received string equals the router's sensors
 * track path; any other string is ignored.
 */
package com.syvetor.drama.main

import com.syvetor.drama.constant.DramaRouterPath
import unnamed.AnalyticsTracker

object SensorsTrackCallback : (String) -> Unit {
    override fun invoke(activityLifeCallback: String) {
        if (activityLifeCallback == DramaRouterPath.getSensorsTrackPath()) {
            AnalyticsTracker.trackActivityStart()
        }
    }
}
