/*
 * Applies a fetched RedpackConfig to the presenter's host, forwarding at most one red-packet bean:
 * the progress packet if present, otherwise the radar packet.
 */
package com.syvetor.drama.play

import unnamed.OneArgCallback
import unnamed.RedpackConfig

internal class QueryEarnProgressRedEnvelopeCallback(
    private val presenter: DramaPlayPresenter
) : OneArgCallback<RedpackConfig, Unit> {
    override fun invoke(config: RedpackConfig) {
        config?.let {
            presenter
                .run {
                    // The progress red packet takes precedence over the radar one
                    if (it.progressRedpack != null) {
                        // When the presenter has no host, the bean is dropped.
                        host?.let { listener ->
                            listener.applyProgressRedpackBean(it.progressRedpack)
                        }
                    } else if (it.radarRedpack != null) {
                        // If both packets are null, neither branch runs and the host is left
                        // untouched.
                        host?.let { listener ->
                            listener.applyRadarRedpackBean(it.radarRedpack)
                        }
                    }
                }
        }
    }
}
