/*
 * Fills KSDramaPlayFragment's moduleName, moduleOrder, searchKeywords and continueEntrance from
 * the fragment's arguments Bundle when ARouter calls inject. Each field's current value is passed
 * as the fallback, so a missing key leaves that field unchanged.
 */
package com.syvetor.drama.play.ks

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import unnamed.StringDecoder

class `KSDramaPlayFragment$$ARouter$$Autowired` : ISyringe{
     private var serializationService: SerializationService? = null

     override fun inject(target: Any) {
         serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
         // The cast throws if the target is any other type. Each arguments!! below throws if the
         // fragment was created without a Bundle.
         val targetTemp = target as KSDramaPlayFragment

         // 填充字段
         targetTemp.moduleName = targetTemp.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetTemp.moduleName)
         targetTemp.moduleOrder = targetTemp.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetTemp.moduleOrder)
         targetTemp.searchKeywords = targetTemp.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetTemp.searchKeywords)
        targetTemp.continueEntrance = targetTemp.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), targetTemp.continueEntrance)
     }
 }
