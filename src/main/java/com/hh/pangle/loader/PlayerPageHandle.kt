package com.hh.pangle.loader

import androidx.fragment.app.Fragment
import com.kwad.sdk.api.KsTubePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.GZKsContentPage

/** The Kuaishou drama player page: its fragment, or an empty one when the SDK gave no page. */
class PlayerPageHandle(private val tubePage: KsTubePage?) : GZKsContentPage.UpdateInfo {
    override val fragment: Fragment by lazy { tubePage?.fragment ?: Fragment() }
}
