/*
 * Builds SpannableStrings in which one or two ranges of a decoded text become tappable links, and
 * gives each range a click handler, a no-underline style and a parsed foreground color. The three
 * builders differ only in how they find the ranges: the dual-link builder takes offsets from the
 * lengths of other decoded strings, and the other two use hard-coded offsets. Each click span
 * opens one of two router pages and then reports the click to Sensors Data analytics. The clicks
 * only reach onClick when the result is shown in a TextView whose movement method dispatches
 * ClickableSpan events, such as LinkMovementMethod.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import com.syvetor.drama.constant.DramaRouterPath
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import unnamed.StringDecoder

object DramaStringUtil {
    
    /**
     * 方案1: 双链接文案 - 两个独立的可点击文本
     */
    fun buildDualLinkText(): SpannableString {
        // Every offset used below must fall within this decoded text, or setSpan throws
        // IndexOutOfBoundsException.
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)
        
        // 第一个链接：起止位置取自两段文本的长度
        val firstLinkStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // Both bounds are lengths of separate decoded strings, so the end must be at least the
        // start and at most the text length for setSpan to accept them.
        val firstLinkEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        
        // The click, style and color spans all cover the same range, so the whole tappable region
        // is also the recolored, non-underlined region.
        spannableString.setSpan(
            DualLinkFirstSpan(),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 移除默认下划线
        spannableString.setSpan(
            NoUnderlineSpan(),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 设置链接颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 第二个链接：起止位置取自两段文本的长度
        val secondLinkStart = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        // The same bound rules apply here as for the first link.
        val secondLinkEnd = StringDecoder.decode(byteArrayOf(), byteArrayOf()).length
        
        // Color.parseColor in the color span below throws IllegalArgumentException if the decoded
        // color string is not a recognized color format.
        spannableString.setSpan(
            DualLinkSecondSpan(),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 移除默认下划线
        spannableString.setSpan(
            NoUnderlineSpan(),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 设置链接颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // The returned string carries all six spans, ready for TextView.setText.
        return spannableString
    }
    
    /**
     * 方案2: 单链接文案 - 固定位置的一段文字可点击
     */
    fun buildSingleLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)
        
        // The end is exclusive, so the link covers indices 2 through 9, which is eight characters,
        // and the text needs at least 10 characters.
        val start = 2
        val end = 10
        
        // 设置点击事件
        spannableString.setSpan(
            SingleLinkSpan(),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 移除默认下划线，使用自定义样式
        spannableString.setSpan(
            NoUnderlineSpan(),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 设置链接颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // The result has one link range of fixed position, whatever the text says.
        return spannableString
    }
    
    /**
     * 方案3: 固定链接位置 - 两个固定位置的链接
     */
    fun buildFixedLinkText(): SpannableString {
        val text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val spannableString = SpannableString(text)
        
        // 第一个链接
        val firstLinkStart = 2
        // As in the single-link builder, this covers indices 2 through 9.
        val firstLinkEnd = 10
        
        spannableString.setSpan(
            FixedLinkFirstSpan(),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 移除默认下划线
        spannableString.setSpan(
            NoUnderlineSpan(),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 设置链接颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            firstLinkStart,
            firstLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 第二个链接
        val secondLinkStart = 11
        // This covers indices 11 through 18, so index 10 between the links belongs to neither, and
        // the text needs at least 19 characters.
        val secondLinkEnd = 19
        
        spannableString.setSpan(
            FixedLinkSecondSpan(),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // 移除默认下划线
        spannableString.setSpan(
            NoUnderlineSpan(),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        
        // 设置链接颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))),
            secondLinkStart,
            secondLinkEnd,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        
        // Both fixed ranges are returned with their click, style and color spans.
        return spannableString
    }
    
    /**
     * 方案1的第一个链接点击事件
     */
    class DualLinkFirstSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Navigation runs before the analytics call, so the tracked event follows the page
            // open.
            DramaRouterPath.openBasePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
    
    /**
     * 方案1的第二个链接点击事件
     */
    class DualLinkSecondSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // Second links open the env page, while first and single links open the base page.
            DramaRouterPath.openEnvPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
    
    /**
     * 方案2的链接点击事件
     */
    class SingleLinkSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // This does the same as the dual-link first span, as a separate class for the
            // single-link layout.
            DramaRouterPath.openBasePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
    
    /**
     * 方案3的第一个链接点击事件
     */
    class FixedLinkFirstSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // This does the same as the other base-page spans.
            DramaRouterPath.openBasePage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
    
    /**
     * 方案3的第二个链接点击事件
     */
    class FixedLinkSecondSpan : ClickableSpan() {
        @SensorsDataInstrumented
        override fun onClick(widget: View) {
            // This matches the dual-link second span's behavior.
            DramaRouterPath.openEnvPage()
            SensorsDataAutoTrackHelper.trackViewOnClick(widget)
        }
    }
    
    /**
     * 移除下划线并使用链接颜色的Span
     */
    class NoUnderlineSpan : UnderlineSpan() {
        /**
         * This does not call super, so UnderlineSpan's underline is never applied; it overrides
         * ClickableSpan's default underlined link styling for the same range.
         */
        override fun updateDrawState(ds: TextPaint) {
            // The paint's linkColor comes from the TextView's link text color, not from the
            // ForegroundColorSpan.
            ds.color = ds.linkColor
            ds.isUnderlineText = false
        }
    }
}
