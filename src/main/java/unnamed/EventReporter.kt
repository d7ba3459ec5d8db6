/*
 * Builds JSON event payloads and hands them to AnalyticsTracker2.trackEvent. Every report method
 * goes through buildEvent, which puts the value, a numeric type and DeviceInfo3.getCachedFlag()
 * under decoded keys. Launch, type-two and type-three reports each send at most once for the
 * object's lifetime. Each is guarded by an AtomicBoolean flipped with compareAndSet, so concurrent
 * callers cannot both send. Types four, five and six send on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

/**
 * 集中事件上报入口
 */
object EventReporter {

    /**
     * Set by the first reportLaunch call and never reset, so later calls do nothing.
     */
    private val launchSent = AtomicBoolean(false)
    private val eventTwoSent = AtomicBoolean(false) // 防重复, 第二类事件只发一次
    private val eventThreeSent = AtomicBoolean(false) // 防重复, 第三类事件只发一次
    private val eventFourSent = AtomicBoolean(false)

    /**
     * A JSONException from put is printed and swallowed, so the caller still gets an object
     * holding whatever fields were added before the failure.
     */
    private fun buildEvent(value: String, type: Int): JSONObject {
        val data = JSONObject()
        try {
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value)
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
            data.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), DeviceInfo3.getCachedFlag())
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * 上报第二类业务事件
     */
    fun reportTypeTwo(value: String) {
        // compareAndSet succeeds only for the first caller that sees false; every later or
        // concurrent call skips sending.
        if (eventTwoSent.compareAndSet(false, true)) {
            val event = buildEvent(value, StringConstants.EventTypes.TYPE_TWO)
            AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    /**
     * 上报第三类业务事件
     */
    fun reportTypeThree(value: String) {
        if (eventThreeSent.compareAndSet(false, true)) {
            val event = buildEvent(value, 3)
            AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    /**
     * 上报第一类事件, 只发一次
     */
    fun reportLaunch() {
        if (launchSent.compareAndSet(false, true)) {
            val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringConstants.EventTypes.TYPE_ONE)
            AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
        }
    }

    /** 第五类事件, 携带一个数值 */
    fun reportTypeFive(remain: Int) {
        // The value is a decoded prefix followed by remain in decimal, so remain 7 gives prefix
        // plus "7"; there is no once-only guard, so each call sends.
        val event = buildEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + remain, 5)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    /** 第四类事件, 携带数值与开关值 */
    fun reportTypeFour(id: Int, enabled: Boolean) {
        // The value is id, a decoded separator, then one of two decoded strings chosen by enabled;
        // for example, id 12 with enabled true gives "12" plus the separator plus the true-branch
        // string.
        val value = id.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                if (enabled) StringDecoder.decode(byteArrayOf(), byteArrayOf()) else StringDecoder.decode(byteArrayOf(), byteArrayOf())
        val event = buildEvent(value, 4)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }

    /** 第六类事件, 携带一个数值与三个开关值 */
    fun reportTypeSix(
        source: Int,
        first: Boolean,
        second: Boolean,
        third: Boolean
    ) {
        // Booleans are appended with Kotlin's toString, so source 3 with true, false, true gives
        // "3" plus the separator plus "true_false_true".
        val value = source.toString() + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                first + "_" + second + "_" + third
        val event = buildEvent(value, 6)
        AnalyticsTracker2.trackEvent(StringDecoder.decode(byteArrayOf(), byteArrayOf()), event)
    }
}
