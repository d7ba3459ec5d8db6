package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.kwad.sdk.api.tube.KSTubeChannelData
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands the Kuaishou player page's interactions (a tapped drama's id) to the app's receiver, for the loader that opened the page. */
class DramaKSPageInteractListener(
    val sink: GZKsContentPage.InteractSink,
    val loader: DramaKSLoader
) : KsTubePage.PageInteractListener {
    override fun onTubeChannelClick(data: KSTubeChannelData?) {
        sink.onDramaClick(data?.tubeId?.toString())
    }
}
