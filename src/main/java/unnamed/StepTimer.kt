/*
 * Measures wall-clock milliseconds between successive logElapsed calls. The first call only
 * records a start time; each later call bumps the counter and computes the gap since the previous
 * call.
 */
package unnamed

/**
 * 打点计时工具，记录相邻两次调用的时间间隔
 */
object StepTimer {

    @JvmField
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    private var lastTickMillis = 0L // 上一次打点的时间戳
    private var callCount = 1 // 打点序号

    fun logElapsed(tag: String) {
        val now = System.currentTimeMillis()
        // Zero means no call has happened yet.
        if (lastTickMillis == 0L) {
            lastTickMillis = now
            val message = "$tag${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        } else {
            // callCount starts at 1, so the second call reports 2; calls at 1000 and 1250 ms give
            // deltaMillis 250.
            callCount++
            val deltaMillis = now - lastTickMillis
            val message =
                "${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$callCount,$tag${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$deltaMillis"
        }
        lastTickMillis = now
    }
}
