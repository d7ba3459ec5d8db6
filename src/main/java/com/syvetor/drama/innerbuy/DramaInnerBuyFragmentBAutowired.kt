package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

/**
 * ARouter 生成:为 DramaInnerBuyFragmentB 注入 @Autowired 字段实现。
 * ARouter 框架通过 "DramaInnerBuyFragmentB" + "$$ARouter$$Autowired" 命名约定反射调用 inject()，
 * 将 Fragment arguments 注入到成员变量中。
 */
class `DramaInnerBuyFragmentB$$ARouter$$Autowired` : ISyringe {
    private var serializationService // 序列化服务，用于复杂对象参数反序列化
            : SerializationService? = null

    override fun inject(target: Any?) { // 获取序列化服务引用
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: DramaInnerBuyFragmentB = target as DramaInnerBuyFragmentB
        // 1. 从 Fragment arguments 注入 activityPageEntry（页面入口参数）
        substitute.activityPageEntry = substitute.arguments!!
            .getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.activityPageEntry)
        // 2. 从 Fragment arguments 注入 isNewUser（是否新用户标识）
        substitute.isNewUser = substitute.arguments!!
            .getBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), substitute.isNewUser)
    }
}
