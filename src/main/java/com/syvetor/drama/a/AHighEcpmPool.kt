/*
 * Process-wide singleton that owns four loaders and fans every loaded ad out to the registered
 * listeners. All loaders share adLoadedCallback, which forwards the loader that just loaded to
 * every listener registered at that moment. loadAll starts every request, and loaders that fail
 * retry on their own. getValidCaches gathers the cached entries for all placements into one sorted
 * set.
 */
package com.syvetor.drama.a

import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import unnamed.OneArgCallback
import unnamed.SortedSets
import unnamed.StringDecoder

class AHighEcpmPool private constructor() {

    companion object {
        /**
         * Created lazily on first access, and the private constructor makes this the only
         * instance.
         */
        val instance by lazy { AHighEcpmPool() }
    }

    private val loaders = mutableListOf<AHighEcpmDramaA>()

    private val listeners = mutableListOf<OneArgCallback<AHighEcpmDramaA, Unit>>()

    private val adLoadedCallback = object : OneArgCallback<AHighEcpmDramaA, Unit> {
        override fun invoke(dramaA: AHighEcpmDramaA) {
            listeners.forEach { it.invoke(dramaA) }
        }
    }

    init {
        loaders.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        loaders.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        loaders.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
        loaders.add(AHighEcpmDramaA(StringDecoder.decode(byteArrayOf(), byteArrayOf()), adLoadedCallback))
    }

    fun loadAll() {
        loaders.forEach { it.load() }
    }

    fun removeListener(listener: OneArgCallback<AHighEcpmDramaA, Unit>) {
        listeners.remove(listener)
    }

    fun addListener(listener: OneArgCallback<AHighEcpmDramaA, Unit>) {
        listeners.add(listener)
    }

    /**
     * A placement with no cached entries adds nothing, and the result is empty when no placement
     * has any.
     */
    fun getValidCaches(): Set<ValidCache> {
        val validCaches = SortedSets.createSorted<ValidCache>()
        loaders.forEach {
            val validCache = ComponentManager.getInstance().getAdProvider().queryValidCaches(it.placementId, 6)
            if (validCache.isNotEmpty()) {
                validCaches.addAll(validCache)
            }
        }
        return validCaches
    }
}
