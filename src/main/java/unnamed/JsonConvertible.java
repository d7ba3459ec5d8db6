package unnamed;

import org.json.JSONObject;

/**
 * JSON转换接口。
 *
 * <p>需要转换为JSON的类实现此接口。</p>
 */
public interface JsonConvertible {

    /**
     * 将当前对象转换为JSONObject。
     *
     * @return 表示当前对象的JSONObject
     */
    JSONObject toJson();
}
