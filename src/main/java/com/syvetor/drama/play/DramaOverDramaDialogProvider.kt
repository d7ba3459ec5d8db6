/*
 * Builds a new DramaOverDramaDialog for the activity on every call, so each call yields a separate
 * dialog.
 */
package com.syvetor.drama.play

// 短剧播放完成界面
class DramaOverDramaDialogProvider(private val activity: DramaPlayActivity): () -> DramaOverDramaDialog{
    override fun invoke(): DramaOverDramaDialog {
        return DramaOverDramaDialog(activity)
    }
}
