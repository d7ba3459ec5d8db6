/*
 * Copies launch-Intent extras into the fields of a DramaPlayActivity when ARouter injects it. Each
 * field is looked up under a key from StringDecoder, and the field's current value is the default,
 * so a missing extra leaves that field as it was.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

import unnamed.StringDecoder

// ARouter finds this injector by the activity's class name followed by "$$ARouter$$Autowired".
class `DramaPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException for any target that is not a DramaPlayActivity.
        val substitute = target as DramaPlayActivity
        // extras is null when the Intent has no bundle; the elvis then keeps the existing dramaId,
        // as it also does when the default itself is null.
        substitute.dramaId = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), substitute.dramaId
        ) ?: substitute.dramaId
        // getIntExtra returns the current from value when the extra is missing, so no extras null
        // check is needed.
        substitute.from = substitute.intent.getIntExtra(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), substitute.from
        )
        substitute.moduleName = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), substitute.moduleName
        ) ?: substitute.moduleName
        substitute.moduleOrder = substitute.intent.getIntExtra(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), substitute.moduleOrder
        )
        substitute.searchKeywords = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), substitute.searchKeywords
        ) ?: substitute.searchKeywords
        substitute.continueEntrance = substitute.intent.extras?.getString(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), substitute.continueEntrance
        ) ?: substitute.continueEntrance
        substitute.dramaSourceType = substitute.intent.getIntExtra(
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ), substitute.dramaSourceType
        )
    }
}
