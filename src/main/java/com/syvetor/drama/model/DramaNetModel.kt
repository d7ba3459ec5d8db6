/*
 * Builds and sends the app's JSON POST requests. Each request method gets its URL from
 * DeviceInfoHelper2.buildSignature, starts from the device-info object returned by
 * DeviceInfoHelper2.getDeviceInfoWithOaid, adds its own fields, wraps the object with
 * DeviceInfoHelper2.wrapResponse and passes it to sendSimpleRequest. Four methods (reportEvent,
 * postReport, requestMode2, postDouble) put their fields in a small inner object, encrypt its text
 * with the stored token and a millisecond timestamp, and send the ciphertext next to that same
 * timestamp. The other methods put their fields straight into the device-info body.
 * sendSimpleRequest picks the transport from substrings of the URL, and callers reach the class
 * through the lazily created instance in getInstance.
 */
package com.syvetor.drama.model

import android.text.TextUtils
import org.json.JSONArray
import org.json.JSONObject
import unnamed.FeatureFlags
import unnamed.AppContext
import unnamed.BaseRequestHelper
import unnamed.DeviceInfoHelper2
import unnamed.DownloadRecord
import unnamed.Encryptor
import unnamed.HttpRequestFactory
import unnamed.JsonHttpClient
import unnamed.MmkvStore
import unnamed.RequestCallbacks
import unnamed.StringDecoder
import unnamed.AppPrefs

/**
 * Passes the application object from AppContext to BaseRequestHelper, so the inherited context
 * used by every getDeviceInfoWithOaid call is the application context and not an activity.
 */
class DramaNetModel : BaseRequestHelper(AppContext.getApplication()) {

    /**
     * The decoded value is computed again on every call. Several request methods pass it as the
     * third argument of buildSignature, and the others pass a separately decoded string there.
     */
    override fun getRequestUrl(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Returns an empty string, not null, in three cases: the source is empty, no token is stored
     * in MmkvStore, or Encryptor.encrypt throws. Callers still put that empty result in the body,
     * so an encryption failure is not reported to the caller and the request is sent anyway. The
     * timestamp is passed to the encryptor as decimal text, for example 1700000000000L becomes the
     * string "1700000000000".
     */
    private fun createEncryptedRequestBody(source: String, timestamp: Long): String {
        var result = ""
        if (!TextUtils.isEmpty(source)) {
            val token = MmkvStore.getToken()
            if (!TextUtils.isEmpty(token)) {
                try {
                    result = Encryptor.encrypt(source, token, timestamp.toString())
                } catch (e: Exception) {
                    // ignore
                }
            }
        }
        // When encryption has not run or has failed, result still holds its initial empty string
        // at this point.
        return result
    }

    // 根据 URL 选择发送方式
    private fun sendSimpleRequest(
        url: String,
        body: JSONObject,
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        // The branches are tested in order and the first URL substring that matches wins. Both
        // matching branches turn the ErrorCallback into a RequestCallbacks.ErrorListener that
        // forwards the error. Any URL that matches neither substring goes through
        // JsonHttpClient.postEncryptedJson, which takes the ErrorCallback directly.
        when {
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                HttpRequestFactory.newRequest(url, body, listener, RequestCallbacks.ErrorListener { errorListener.onError(it) })
            }
            url.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                HttpRequestFactory.newRequest(url, body, listener, RequestCallbacks.ErrorListener { errorListener.onError(it) })
            }
            else -> {
                JsonHttpClient.postEncryptedJson(url, body, listener, errorListener)
            }
        }
    }



    /**
     * The array is sent unencrypted as one field of the device-info body, under a decoded key, and
     * no timestamp is added.
     */
    fun postJsonArray(
        array: JSONArray,
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        // FeatureFlags.getAutoRestore() is read three times in this method: once for getOaid2,
        // once for buildSignature and once for wrapResponse. Every other request method follows
        // the same pattern.
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)

        // The object returned by wrapResponse is what gets sent, not body itself, so any field
        // added to body after this line would not be part of the request.
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * The six event values go only into the encrypted inner object. The outer body carries the
     * ciphertext and the timestamp in plain form.
     */
    fun reportEvent(
        uniqueId: String,
        type: Int,
        code: Int,
        message: String,
        details: String,
        severity: Int,
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        // This URL uses getRequestUrl() as its third buildSignature argument, where postJsonArray
        // decodes a separate string.
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            getRequestUrl(),
            FeatureFlags.getAutoRestore()
        )

        val bodySmall = JSONObject()
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), uniqueId)
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), message)
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), details)
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), severity)

        // The device-info object is fetched after the inner object is built, so none of the event
        // fields reach the outer body unencrypted.
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        // One timestamp is used both as the encryption input and as the plain field added below,
        // so the two values sent always match.
        val now = System.currentTimeMillis()
        val encrypted = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        // If no token is stored, content is an empty string and the request still goes out with
        // the timestamp.
        val content: String? = createEncryptedRequestBody(bodySmall.toString(), now)
        body.put(encrypted, content)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), now)

        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * Fire-and-forget: the server's reply and any error are dropped, so the caller cannot tell
     * whether the flag was delivered.
     */
    fun postStatus(flag: Int) {
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)

        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, { response ->
            // 忽略响应
        }, { error ->
            // 忽略错误
        })
    }

    /**
     * Sends only the wrapped device-info object with no fields of its own, and the reply goes to
     * the caller's listener.
     */
    fun fetchRaw(
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * Like fetchRaw, but the body also carries the fixed number 7 under a decoded key.
     */
    fun postStatusSeven(
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 7)
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * Fields from the DownloadRecord are encrypted in an inner object, as in reportEvent.
     */
    fun postReport(
        info: DownloadRecord,
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val action = getRequestUrl()
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            action,
            FeatureFlags.getAutoRestore()
        )

        val bodySmall = JSONObject()
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.tag)
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.status)
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.id)
        // path and errorCode are added together or not at all. Both are needed: a record that has
        // a path but a null errorCode adds neither.
        if (!TextUtils.isEmpty(info.path) && info.errorCode != null) {
            bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.path)
            // The !! cannot fail here, because the condition above has already checked that
            // errorCode is not null.
            bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.errorCode!!.toInt())
        }
        // url is added only when it is non-empty, and sofar below is always added.
        if (!TextUtils.isEmpty(info.url)) {
            bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.url)
        }
        bodySmall.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), info.sofar)

        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        val now = System.currentTimeMillis()
        val encrypted = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val content: String? = createEncryptedRequestBody(bodySmall.toString(), now)
        body.put(encrypted, content)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), now)

        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * Fire-and-forget like postStatus, but the body also carries the fixed number 2 next to the
     * flag under another decoded key.
     */
    fun postStatusAction(flag: Int) {
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), flag)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, { response ->
            // 忽略响应
        }, { error ->
            // 忽略错误
        })
    }

    /**
     * The encrypted inner object holds only the fixed number 2. The outer body adds the ciphertext
     * and the timestamp, as in the other encrypted methods.
     */
    fun requestMode2(
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val tag = getRequestUrl()
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            tag,
            FeatureFlags.getAutoRestore()
        )
        val smallBody = JSONObject()
        smallBody.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 2)
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        val now = System.currentTimeMillis()
        val encrypted = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val content: String? = createEncryptedRequestBody(smallBody.toString(), now)
        body.put(encrypted, content)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), now)
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * Unlike reportEvent, these values are sent unencrypted in the device-info body, next to the
     * current time in milliseconds.
     */
    fun reportWithExtra(
        type: Int,
        code: Int,
        severity: Int,
        extra: String?,
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), type)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), code)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), severity)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), System.currentTimeMillis())
        // TextUtils.isEmpty is true for both null and "", so in either case the extra field is
        // left out of the body.
        if (!TextUtils.isEmpty(extra)) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), extra)
        }
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * Same shape as fetchRaw, but the URL uses getRequestUrl() as its third buildSignature
     * argument.
     */
    fun fetchCommonParams(
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val tag = getRequestUrl()
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            tag,
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    fun postStringList(
        list: List<String>,
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val action = getRequestUrl()
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            action,
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        // JSONArray(list) keeps the list's order. An empty list still sends an empty array.
        val array = JSONArray(list)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), array)
        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    /**
     * Because value is the only parameter with a default and it comes first, a caller who leaves
     * it out must pass the two callbacks by name. The fixed number 1 is always encrypted, and the
     * value is added only when it is non-null.
     */
    fun postDouble(value: Double? = null, listener: RequestCallbacks.SuccessCallback<JSONObject>, errorListener: RequestCallbacks.ErrorCallback) {
        val action = getRequestUrl()
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            action,
            FeatureFlags.getAutoRestore()
        )
        val smallBody = JSONObject()
        smallBody.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), 1)
        if (value != null) {
            smallBody.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), value.toDouble())
        }

        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)
        val now = System.currentTimeMillis()
        val encrypted = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
        val content: String? = createEncryptedRequestBody(smallBody.toString(), now)
        body.put(encrypted, content)
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), now)

        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    fun reportWithFlag(
        flag: Boolean,
        listener: RequestCallbacks.SuccessCallback<JSONObject>,
        errorListener: RequestCallbacks.ErrorCallback
    ) {
        val tag = getRequestUrl()
        val url = DeviceInfoHelper2.buildSignature(
            DeviceInfoHelper2.getOaid2(FeatureFlags.getAutoRestore()),
            StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ),
            tag,
            FeatureFlags.getAutoRestore()
        )
        val body = DeviceInfoHelper2.getDeviceInfoWithOaid(context)

        // Any parse failure, such as empty or non-numeric text, leaves x at 0.0. Stored text like
        // "2.5" gives x = 2.5.
        var x = 0.0
        try {
            val str = AppPrefs.getInstance().storedString
            x = str.toDouble()
        } catch (e: Exception) {
            // ignore
        }
        // Only a strictly positive parsed value is sent, so a stored "0" or "-1" leaves the field
        // out of the body exactly as a parse failure does.
        if (x > 0.0) {
            body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), x)
        }
        // The boolean is sent as the integer 1 or 0 rather than as a JSON boolean.
        body.put(StringDecoder.decode(byteArrayOf(), byteArrayOf()), if (flag) 1 else 0)

        val postRequest: JSONObject = DeviceInfoHelper2.wrapResponse(body, FeatureFlags.getAutoRestore())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        sendSimpleRequest(url, postRequest, listener, errorListener)
    }

    companion object {
        /**
         * Kotlin's lazy uses synchronized initialization by default, so concurrent first calls to
         * getInstance all get the same instance. Because the constructor is public, other code can
         * still create separate instances.
         */
        private val dramaNetModel: DramaNetModel by lazy { DramaNetModel() }
        fun getInstance(): DramaNetModel {
            return dramaNetModel
        }
    }
}
