package unnamed

import android.app.Activity
import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Action item with an icon and a name
 */
interface ActionItem {
    
    /**
     * Icon resource id
     */
    @get:DrawableRes
    val icon: Int

    /**
     * String resource id
     */
    @get:StringRes
    val name: Int

    /**
     * Id
     */
    fun getId(): Int

    /**
     * Whether to display
     */
    fun canShow(activity: Activity): Boolean = true

    fun prepare(context: Context?)

    @Deprecated("")
    fun onClick(context: Context?) {
        // No implementation needed
    }
}
