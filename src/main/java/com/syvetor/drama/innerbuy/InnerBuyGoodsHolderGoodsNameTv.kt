package com.syvetor.drama.innerbuy

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import unnamed.Function0

/**
 * ViewHolder 内部懒属性：商品卡片视图 ID 映射
 * 每个 lazy 保证了 ViewHolder 生命周期内只执行一次 findViewById
 */
internal class InnerBuyGoodsHolderGoodsNameTv(private val itemView: View) : Function0<TextView> {
    override fun invoke() = itemView.findViewById<TextView>(R.id.goods_name_tv)
}
