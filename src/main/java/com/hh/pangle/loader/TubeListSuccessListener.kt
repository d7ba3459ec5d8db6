/*
 * Receives the result of a request for tubes by id and calls back only on success with a non-null
 * tube list, passing the converted channels with null entries dropped. On an error, or when the
 * list is missing, the callback is never invoked, so callers such as requestDrama get no answer in
 * those cases.
 */
package com.hh.pangle.loader

import com.hh.pangle.loader.DramaKSLoader.DramaConverter
import com.kwad.sdk.api.tube.request.KSTubeLoadListener
import com.kwad.sdk.api.tube.request.KSTubeResult
import unnamed.DramaChannel
import unnamed.OneArgCallback
import unnamed.StringDecoder

class TubeListSuccessListener(private val callback: OneArgCallback<List<DramaChannel>, Unit>?) :
    KSTubeLoadListener {
    override fun onError(errorCode: Int, s: String) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + errorCode +
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
    }

    override fun onSuccess(result: KSTubeResult) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + result
        val tubeList = result.tubeList
        if (tubeList != null && callback != null) {
            callback.invoke(
                tubeList.mapNotNull {
                    DramaConverter.toChannel(it)
                }
            )
        }
    }
}
