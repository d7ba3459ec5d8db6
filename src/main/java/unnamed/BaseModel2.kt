package unnamed

import com.alibaba.fastjson.JSON
import org.json.JSONObject

/** Base of the response models read from JSON. */
open class BaseModel2 {
    companion object {
        @JvmStatic
        fun <T> parse(json: JSONObject?, clazz: Class<T>): T? =
            if (json == null) null else JSON.parseObject(json.toString(), clazz)
    }
}
