/*
 * Immutable record of a count, a score and a timestamp, set once in the constructor and read
 * through getters.
 */
package unnamed;

public class AdScoreInfo {
    private final int count;
    private final double score;
    private final long timestamp;

    /**
     * Values are stored as given with no checks; the timestamp's unit is whatever the caller
     * supplies.
     */
    public AdScoreInfo(int count, double score, long timestamp) {
        this.count = count;
        this.score = score;
        this.timestamp = timestamp;
    }

    /**
     * Each getter returns its field unchanged; the timing code around the read never alters the
     * result.
     */
    public double getScore() {
        long callStart = System.currentTimeMillis();
        double priceOrScore = this.score;
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030986L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return priceOrScore;
    }

    public long getTimestamp() {
        long callStart = System.currentTimeMillis();
        long ts = this.timestamp;
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030986L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ts;
    }

    public int getCount() {
        long callStart = System.currentTimeMillis();
        int cnt = this.count;
        long duration = System.currentTimeMillis() - callStart;
        long threshold = 1715683030986L;
        if (duration > threshold) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cnt;
    }
}
