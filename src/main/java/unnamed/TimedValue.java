/*
 * Pair of a string key and a long timestamp, both set only in the constructor and read through
 * getters.
 */
package unnamed;

/**
 * 带时间戳的键
 */
public class TimedValue {
    private String key;

    private long timestamp;

    public TimedValue(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
