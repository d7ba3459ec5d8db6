package com.syvetor.drama.model

/**
 * A user comment shown on the shop page: avatar, name, text, time, and the commenter's member type.
 */
data class InnerBuyCommentBean(
    val headResId: Int,
    val name: String,
    val comment: String,
    val time: String,
    val memberType: Int = 0
)
