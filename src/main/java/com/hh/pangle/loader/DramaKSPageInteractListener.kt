package com.hh.pangle.loader

import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** Hands the Kuaishou player page's interactions to the app's receiver, for the loader that opened the page. */
class DramaKSPageInteractListener(
    val sink: GZKsContentPage.InteractSink,
    val loader: DramaKSLoader
) : KsTubePage.PageInteractListener
