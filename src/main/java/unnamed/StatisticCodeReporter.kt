/*
 * Uploads a statistic code only when it exceeds the code persisted so far, which is kept in memory
 * and MMKV. Only the success callback persists, so after a failed upload the old value stays and a
 * later call retries.
 */
package unnamed

import com.android.volley.VolleyError
import com.syvetor.basis.statistics.StatisticNetModel
import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * Reports a statistic code when it is higher than the last persisted one.
 */
object StatisticCodeReporter {

    const val ERROR_CODE_NEG1 = -1
    const val ERROR_CODE_NEG2 = -2
    const val ERROR_CODE_NEG3 = -3
    const val ERROR_CODE_NEG4 = -4

    @JvmField
    val DEFAULT_TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    @JvmField
    val MMKV_KEY = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * -5 marks "not loaded" and sits below every ERROR_CODE constant, so with nothing stored,
     * reporting -4 uploads.
     */
    private var cachedCode: Int = -5

    private fun onReportSuccess(code: Int, JSONObject: JSONObject) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
        persistCode(code)
    }

    private fun persistCode(code: Int) {
        cachedCode = code
        MMKV.defaultMMKV()?.putInt(MMKV_KEY, code)
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

    private fun loadCode(): Int {
        if (cachedCode == -5) {
            // If defaultMMKV returns null, cachedCode stays -5 and the next call reads again.
            cachedCode = MMKV.defaultMMKV()?.getInt(MMKV_KEY, -5) ?: -5
        }
        return cachedCode
    }

    private fun onReportError(code: Int, error: VolleyError) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code
    }

    fun reportCode(code: Int) {
        val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadCode()

        // Example: with -3 stored, reportCode(-2) uploads, while reportCode(-3) or reportCode(-4)
        // returns here.
        if (code <= loadCode()) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }

        // This catches only exceptions thrown while starting the upload; failures reported later
        // arrive in onReportError, which persists nothing.
        try {
            StatisticNetModel.getInstance().uploadCode(code, { res ->
                onReportSuccess(code, res)
            }, { error ->
                onReportError(code, error)
            })
        } catch (e: Exception) {
            e.stackTrace
            val errorMessage = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + e
        }
    }
}
