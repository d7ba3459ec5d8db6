package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsContentPage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** The content page opened for a Kuaishou drama: its fragment, or an empty one when the SDK gave no page. */
class ContentPageHandle(private val contentPage: KsContentPage?) : GZKsContentPage.UpdateInfo {
    override val fragment: Fragment by lazy { contentPage?.fragment ?: Fragment() }
}
