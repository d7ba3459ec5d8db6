/*
 * Coerces loosely typed values into Long, Boolean, String, Integer or Double, returning null when
 * no conversion applies, and builds JSONException errors for type mismatches and non-finite
 * numbers. The numeric converters accept any Number or a numeric string.
 */
package unnamed;

import org.json.JSONException;

public class JsonValueConverter {
    public static Long toLong(Object value) {
        if (value instanceof Long) {
            return (Long) value;
        }
        if (value instanceof Number) {
            // Other Number types are narrowed, so a Double 3.7 becomes 3.
            return ((Number) value).longValue();
        }
        if (value instanceof String) {
            try {
                // Parsing through double lets "12.9" become 12 and accepts "1e3" as 1000;
                // out-of-range text saturates at the long limits, and "NaN" becomes 0 by the cast.
                return (long) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Boolean toBoolean(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Strings are matched, ignoring case, against two decoded constants; any other string
        // falls through to null.
        if (value instanceof String) {
            String stringValue = (String) value;
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue)) {
                return true;
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(stringValue)) {
                return false;
            }
        }
        return null;
    }

    public static String toStringValue(Object value) {
        if (value instanceof String) {
            return (String) value;
        } else if (value != null) {
            return String.valueOf(value);
        }
        return null;
    }

    public static Integer toInteger(Object value) {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        if (value instanceof Number) {
            // For a Long, intValue keeps only the low 32 bits, so large values wrap rather than
            // clamp.
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                // Unlike the Number path, string input clamps at the int limits, because a
                // double-to-int cast saturates.
                return (int) Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    public static Double toDouble(Object value) {
        if (value instanceof Double) {
            return (Double) value;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof String) {
            try {
                // Double.valueOf accepts "NaN" and "Infinity", so non-finite results can be
                // returned here.
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Always throws. The JSONException return type lets a caller write throw typeMismatch(...),
     * which satisfies the compiler's reachability checks.
     */
    public static JSONException typeMismatch(Object actual, String requiredType) throws JSONException {
        if (actual == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The message joins the value, its runtime class name and the required type.
        throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + actual + StringDecoder.decode(new byte[]{}, new byte[]{}) + actual.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType);
    }

    public static double checkFinite(double value) throws JSONException {
        // Finite values are returned unchanged; NaN or either infinity raises an exception that
        // includes the value.
        if (Double.isInfinite(value) || Double.isNaN(value)) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        }
        return value;
    }

    /**
     * Always throws, like typeMismatch; a null value gets a shorter message that names only the
     * key.
     */
    public static JSONException typeMismatchPair(Object key, Object value, String requiredType) throws JSONException {
        if (value == null) {
            throw new JSONException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            throw new JSONException((StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}) + value.getClass().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requiredType));
        }
    }
}
