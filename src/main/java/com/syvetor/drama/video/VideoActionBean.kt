/*
 * Holds one video play record: its source, id, related question, order and whether an ad was
 * played.
 */
package com.syvetor.drama.video

import androidx.annotation.Keep
import unnamed.StringDecoder

/**
 * Keep stops code shrinking from removing or renaming this class and its fields.
 */
@Keep
data class VideoActionBean(
    var videoSource: String,      // 视频来源
    var videoId: String,              // 视频id
    var questionSource: String,   // 问题来源
    var questionId: String,           // 问题id
    var videoOrder: Long,            // 视频顺位
    var hasAd: Boolean?             // 该视频是否进行广告的播放
) {
    override fun toString(): String {
        // Replaces the data class's generated text with decoded labels and each field in
        // declaration order, ending with ")"; a null hasAd prints as "null".
        return StringDecoder.decode(byteArrayOf(), byteArrayOf()) + videoSource + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + videoId + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + questionSource + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + questionId + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + videoOrder + StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        ) + hasAd + ")"
    }
}
