package com.syvetor.drama.play.inner

import unnamed.OneArgCallback
import unnamed.UserInfo3

/**
 * 收到字符串结果后，以当前集序号回调 dramaPlayCallBack（实现 OneArgCallback）。
 *
 * @param fragment      Fragment 引用
 * @param gzZpDrama     当前集信息
 */
class VideoPlayReportListener(
    private val fragment: InnerDramaPlayFragment,
    private val gzZpDrama: UserInfo3.ConfigInfo.DramaInfo,
) : OneArgCallback<String, Unit> {
    override fun invoke(result: String) {
        fragment.dramaPlayCallBack?.onVideoCompleted(gzZpDrama.current.toInt())
    }
}
