/*
 * Runs after a view record is submitted: it marks the current episode finished and reports
 * viewTime together with the fragment's module and search data.
 */
package com.syvetor.drama.play.inner

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.UserInfo3

/**
 * 观看记录提交成功后的回调：标记当前集已完成并上报观看时长。
 *
 * @param dramaItem 当前短剧
 * @param gzZpDrama 当前集信息
 * @param fragment  Fragment 引用
 * @param viewTime  观看时长
 */
class ViewFinishTrackListener(
    private val dramaItem: DramaItem,
    private val gzZpDrama: UserInfo3.ConfigInfo.DramaInfo,
    private val fragment: InnerDramaPlayFragment,
    private val viewTime: Long,
) : OneArgCallback<Int, Unit> {
    override fun invoke(result: Int) {
        // current is 1-based here, so current 3 marks episodes[2]. A value of 0, or one larger
        // than the list size, throws an index exception.
        dramaItem.episodes[gzZpDrama.current.toInt() - 1].finished = true

        DramaTrackReporter.trackViewTime(
            fragment.dramaItem,
            fragment.moduleName,
            fragment.moduleOrder,
            fragment.searchKeywords,
            viewTime
        )
    }
}
