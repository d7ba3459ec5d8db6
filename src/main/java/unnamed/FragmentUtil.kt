/*
 * Reports whether a target fragment can no longer be used, judged by its activity and its
 * attachment state.
 */
package unnamed

import androidx.fragment.app.Fragment

object FragmentUtil {

    /**
     * 检查目标fragment是否已不可用（为空、无activity、activity已销毁、已分离或未添加）。
     */
    @JvmStatic
    fun isUnavailable(curFragment: Fragment, target: Fragment?): Boolean {
        // Starts as true, so a null target or a target with no activity counts as unavailable.
        // Once an activity exists, the result is false unless the destroyed, detached or not-added
        // check returns true first.
        var isAble = true;
        target?.activity?.let {
            isAble = false
            if (it.isDestroyed) {
                // activity is destroyed
                return true
            } else if (target.isDetached) {
                // fragment is detached
                return true
            } else if (!target.isAdded) {
                // fragment is not added
                return true
            }
        }

        return isAble;
    }
}
