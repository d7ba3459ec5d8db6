/*
 * Ignores the success flag; always updates the presenter first, then dismisses the fragment's
 * loading animator view.
 */
package com.syvetor.drama.main

class AdLoadingAnimatorCallback(private val fragment: DramaMainFragment): (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        (fragment.presenter as DramaMainPresenter).setAdLoading()
        fragment.dismissAdLoadingAnimatorView()
    }
}
