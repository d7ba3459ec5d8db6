/*
 * Turns the fields of an object that carry AutoSensorsField into a JSONObject of event properties,
 * keyed by each annotation's value. Fields are read reflectively from the given class. Values of a
 * matching primitive wrapper type or String are stored as they are, JSON objects and arrays are
 * kept as they are, and any other value is serialized to a JSON string with fastjson.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.statistics.AutoSensorsField;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class SensorsPropertyCollector {
    public static JSONObject collectSensorsProperties(JsonBean target, Class<?> klass) {
        // getDeclaredFields covers only fields declared by klass itself, not inherited ones; a
        // class with none yields null rather than an empty object.
        Field[] fields = klass.getDeclaredFields();
        if (fields == null || fields.length <= 0) {
            return null;
        }
        Field.setAccessible(fields, true);

        JSONObject eventProperties = new JSONObject();

        for (Field field : fields) {
            try {
                AutoSensorsField sensorsField = field.getAnnotation(AutoSensorsField.class);
                if (sensorsField != null) {
                    Object value = field.get(target);
                    // Null values are skipped, so their keys are absent from the result.
                    if (value == null) {
                        continue;
                    }

                    String name = sensorsField.value();
                    if (value instanceof String) {
                        eventProperties.put(name, value);
                    } else if (value instanceof Long) {
                        eventProperties.put(name, ((Long) value).longValue());
                    } else if (value instanceof Integer) {
                        eventProperties.put(name, ((Integer) value).intValue());
                    } else if (value instanceof Double) {
                        eventProperties.put(name, ((Double) value).doubleValue());
                    } else if (value instanceof Float) {
                        eventProperties.put(name, ((Float) value).floatValue());
                    } else if (value instanceof Character) {
                        eventProperties.put(name, ((Character) value).charValue());
                    } else if (value instanceof JSONObject || value instanceof JSONArray) {
                        eventProperties.put(name, value);
                    } else {
                        eventProperties.put(name, JSON.toJSONString(value));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return eventProperties;
    }
}
