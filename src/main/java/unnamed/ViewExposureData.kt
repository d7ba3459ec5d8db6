/*
 * Pairs an event name and JSON properties with a config that stays replaceable.
 */
package unnamed

import org.json.JSONObject

data class ViewExposureData(
    val eventName: String? = null,
    val properties: JSONObject? = null,
    var config: ViewExposureConfig? = null
)
