/*
 * Mutable bundle of settings for one ad load: context, position name, container, two callbacks and
 * flags; tag and text default to empty strings, the rest to null or false.
 */
package unnamed

import android.content.Context
import android.view.ViewGroup

class AdRequest {
    var context: Context? = null
    var adPosition: String? = null
    var container: ViewGroup? = null
    var callback: BaseItemHolder? = null
    var listener: AdCallback2? = null
    var closeable: Boolean = false
    var loading: Boolean = false
    var rewarded: Boolean = false
    var enabled: Boolean = false
    var tag: String? = ""
    var text: String? = ""
    /** Set while the back key ends a shown reward ad. */
    var closing: Boolean = false
}
