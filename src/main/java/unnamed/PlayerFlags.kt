/*
 * Mutable data class of thirteen Boolean player flags, all false by default.
 */
package unnamed

data class PlayerFlags(
    var autoPlay: Boolean = false,
    var muted: Boolean = false,
    var subtitles: Boolean = false,
    var loop: Boolean = false,
    var locked: Boolean = false,
    var visible: Boolean = false,
    var expanded: Boolean = false,
    var dark: Boolean = false,
    var selected: Boolean = false,
    var pinned: Boolean = false,
    var enabled: Boolean = false,
    var hidden: Boolean = false,
    var compact: Boolean = false,
) {
    /**
     * Sets autoPlay, locked, visible and expanded to true and leaves every other flag unchanged.
     */
    fun enableBasics() {
        autoPlay = true
        locked = true
        visible = true
        expanded = true
    }
}
