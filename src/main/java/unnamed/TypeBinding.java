/*
 * Plain data holder that pairs a name, key and int code with a type and a fallback type.
 */
package unnamed;

public class TypeBinding {
    public String name;
    public String key;
    public int code;
    public Class<?> type;
    public Class<?> fallbackType;
}
