package com.syvetor.basis.base.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import com.syvetor.basis.R

/**
 * 盖住整页的加载对话框，显示说明文字 [desc]（可由 [showDesc] 换掉）。
 */
class CoverPageLoadingDialog(
    context: Context,
    private var desc: String?,
    private val cancelable: Boolean,
    private val canceledOnTouchOutside: Boolean
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basis_cover_page_loading_dialog)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        setCancelable(cancelable)
        setCanceledOnTouchOutside(canceledOnTouchOutside)
        findViewById<TextView>(R.id.loading_text).text = desc
    }

    fun showDesc(desc: String?) {
        this.desc = desc
        findViewById<TextView?>(R.id.loading_text)?.text = desc
        if (!isShowing) {
            show()
        }
    }
}
