package com.syvetor.basis.componentprovider.main

import android.os.Handler
import android.os.Looper

/**
 * [IMainService] 的实现：主页就绪（[markReady]，由 MainActivity 调用）前到来的“就绪后执行”任务先排队，
 * 就绪后按到来顺序交给主线程。
 */
class MainService : IMainService {
    private val handler = Handler(Looper.getMainLooper())
    private val pending = ArrayList<Runnable>()

    @Volatile
    var isReady = false
        private set

    fun markReady() {
        val tasks: List<Runnable>
        synchronized(pending) {
            isReady = true
            tasks = ArrayList(pending)
            pending.clear()
        }
        tasks.forEach { handler.post(it) }
    }

    override fun runOnMainThread(task: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run() else handler.post(task)
    }

    override fun execute(task: Runnable) {
        handler.post(task)
    }

    override fun runAction(task: Runnable) = whenReady(task)

    override fun runOnReady(task: Runnable) = whenReady(task)

    override fun executeWhenReady(task: Runnable) = whenReady(task)

    private fun whenReady(task: Runnable) {
        synchronized(pending) {
            if (!isReady) {
                pending.add(task)
                return
            }
        }
        handler.post(task)
    }
}
