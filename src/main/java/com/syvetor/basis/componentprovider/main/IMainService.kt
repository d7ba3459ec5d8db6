package com.syvetor.basis.componentprovider.main

/**
 * 主流程的任务执行：[runOnMainThread]/[execute] 立即交给主线程；
 * [runAction]/[runOnReady]/[executeWhenReady] 等主页就绪后再在主线程执行。
 */
interface IMainService {
    fun runOnMainThread(task: Runnable)

    fun execute(task: Runnable)

    fun runAction(task: Runnable)

    fun runOnReady(task: Runnable)

    fun executeWhenReady(task: Runnable)
}
