/*
 * Mutable exposure settings, enabled by default with priority 1.
 */
package unnamed

class ExposureInfo {
    var enabled = true
    var priority = 1
    var eventName = ""
    var subtitle: String? = ""
    var icon: String? = ""
    var label: String? = ""
    var extra: String? = ""
}
