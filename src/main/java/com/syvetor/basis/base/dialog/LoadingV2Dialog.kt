package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.syvetor.basis.R

/**
 * 加载中对话框：转圈、可选的提示文字 [setHint] 与图片 [setImageUrl]；[textColor] 为提示文字颜色。
 */
class LoadingV2Dialog @JvmOverloads constructor(context: Context, private val textColor: Int = Color.WHITE) :
    Dialog(context) {

    private var hint: String? = null
    private var imageUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basis_loading_v2_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<TextView>(R.id.loading_text).setTextColor(textColor)
        bind()
    }

    fun setHint(hint: String?) {
        this.hint = hint
        bind()
    }

    fun setImageUrl(url: String?) {
        this.imageUrl = url
        bind()
    }

    private fun bind() {
        val text = findViewById<TextView?>(R.id.loading_text) ?: return
        text.text = hint
        text.visibility = if (TextUtils.isEmpty(hint)) View.GONE else View.VISIBLE
        val image = findViewById<ImageView>(R.id.loading_image)
        if (TextUtils.isEmpty(imageUrl)) {
            image.visibility = View.GONE
        } else {
            image.visibility = View.VISIBLE
            Glide.with(context).load(imageUrl).into(image)
        }
    }
}
