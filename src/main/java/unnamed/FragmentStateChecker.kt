package unnamed

import androidx.fragment.app.Fragment

/** Whether a fragment's state is saved or it is gone, so that no fragment transaction may run on it. */
object FragmentStateChecker {
    @JvmStatic
    fun isStateValid(fragment: Fragment): Boolean =
        !fragment.isAdded || fragment.isDetached || fragment.isRemoving || fragment.isStateSaved
}
