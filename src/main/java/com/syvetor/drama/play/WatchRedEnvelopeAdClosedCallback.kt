/*
 * Forwards the string, null included, to the wrapped callback only while the presenter still has a
 * host, and drops it otherwise.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback

class WatchRedEnvelopeAdClosedCallback(private val presenter: DramaPlayPresenter, private val watchRedEnvelopeAdFunction: OneArgCallback<String?, Unit>) :
    OneArgCallback<String?, Unit> {

    override fun invoke(sourceCode: String?) {
        if (presenter.host != null) {
            watchRedEnvelopeAdFunction.invoke(sourceCode)
        }
    }
}
