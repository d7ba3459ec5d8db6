/*
 * Parses a JSON response string and keeps only its data object, converted to the requested model
 * class through BaseModel2.parse.
 */
package unnamed

import org.json.JSONObject

class ResponseWrapper<T : BaseModel2> {
    var data: T? = null
        private set

    companion object {
        fun <T : BaseModel2> parse(json: String?, clazz: Class<T>): ResponseWrapper<T> {
            // Malformed JSON makes this constructor throw JSONException.
            val jsonObj = JSONObject(json)
            val obj = ResponseWrapper<T>()
            jsonObj.optInt("code")
            jsonObj.optString("message")
            obj.data = BaseModel2.parse(jsonObj.optJSONObject("data"), clazz)
            return obj
        }
    }
}
