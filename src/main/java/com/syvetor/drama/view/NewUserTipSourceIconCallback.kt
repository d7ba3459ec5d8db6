/*
 * Adjusts the new-user tip view for a source code. When isSourceCode1101 through isSourceCode1104
 * match, it swaps the video icon and resets countdownSuffix. The title text is set on every call,
 * with one branch for 1004 and 1101–1104 and another for all other codes.
 */
package com.syvetor.drama.view

import com.syvetor.drama.R
import com.syvetor.drama.util.UserUtil

import unnamed.Callback2
import unnamed.StringDecoder

internal class NewUserTipSourceIconCallback(private val view: NewUserTipView) :
    Callback2<Int, Unit> {
    override fun invoke(params: Int) {
        if (UserUtil.isSourceCode1101(params)
            || UserUtil.isSourceCode1102(params)
            || UserUtil.isSourceCode1103(params)
            || UserUtil.isSourceCode1104(params)
        ) {
            // videoIconIv and titleCl1 are nullable, so these updates are silently skipped when
            // the views are absent.
            view.videoIconIv?.setImageResource(R.drawable.drama_video_icon2)
            view.countdownSuffix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }

        // Codes 1101–1104 pass both checks, so they get the icon change and the first title
        // branch.
        if (UserUtil.isSourceCode1004(params)
            || UserUtil.isSourceCode1101(params)
            || UserUtil.isSourceCode1102(params)
            || UserUtil.isSourceCode1103(params)
            || UserUtil.isSourceCode1104(params)
        ) {
            view.titleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            view.titleCl1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }
}
