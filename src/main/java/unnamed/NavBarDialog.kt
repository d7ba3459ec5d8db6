/*
 * Abstract dialog base whose setupWindow override sets the navigation bar to R.color.color_000000
 * through BarUtils, leaving the dialog content to subclasses.
 */
package unnamed

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.AnimationDialog2
import com.syvetor.drama.R

/**
 * 弹窗基类：把导航栏颜色设为 [R.color.color_000000]。
 */
abstract class NavBarDialog(context: Context, themeResId: Int) :
    AnimationDialog2(context, themeResId) {

    override fun setupWindow() {
        // Does nothing while the dialog has no window.
        window?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it.context, R.color.color_000000))
        }
    }
}
