package com.syvetor.drama.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.syvetor.drama.play.GuideView2
import unnamed.DramaHolder
import unnamed.MainPlayEventSubscriber

/**
 * The new-user guide over the main page: it highlights the target view of the event. A click on the target
 * confirms (the callback gets true); a click on the mask or back dismisses it (false), when those are enabled.
 */
class GuideViewFragment : Fragment() {

    private var callback: ((Boolean) -> Unit)? = null
    private var event: MainPlayEventSubscriber? = null
    private var enableBackPressed = true
    private var enableDismissByClickTheMask = true

    fun setEnableBackPressed(enable: Boolean) {
        enableBackPressed = enable
    }

    fun setEnableDismissByClickTheMask(enable: Boolean) {
        enableDismissByClickTheMask = enable
    }

    /** The event whose target view the guide highlights. */
    fun setDramaHolderBUIDone(event: MainPlayEventSubscriber) {
        this.event = event
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val guideView = GuideView2(inflater.context)
        event?.let {
            val r = it.cornerRadius
            guideView.setDramaHolder(DramaHolder(it.targetView, intArrayOf(r, r, r, r)))
        }
        guideView.setGuideClickListener { outside ->
            if (!outside) {
                dismiss(true)
            } else if (enableDismissByClickTheMask) {
                dismiss(false)
            }
        }
        guideView.show()
        return guideView
    }

    /** True: the guide took the back press (it closes when back is enabled). */
    fun onBackPressed(): Boolean {
        if (enableBackPressed) {
            dismiss(false)
        }
        return true
    }

    private fun dismiss(confirm: Boolean) {
        if (!isAdded || isRemoving) return
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        callback?.invoke(confirm)
    }

    companion object {
        @JvmStatic
        fun newInstance(callback: (Boolean) -> Unit): GuideViewFragment =
            GuideViewFragment().apply { this.callback = callback }
    }
}
