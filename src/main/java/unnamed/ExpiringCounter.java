/*
 * Holds a label, name and count together with an expiry time in epoch milliseconds that isValid
 * checks against the system clock.
 */
package unnamed;

public class ExpiringCounter {
    public String label;

    public String name;

    public int count;

    public long expiresAt;

    public ExpiringCounter(String label) {
        this.label = label;
    }

    public void clearExpiry() {
        expiresAt = 0;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    /**
     * Strict comparison, so a counter expires at exactly expiresAt, and clearExpiry, which sets it
     * to zero, makes it invalid.
     */
    public boolean isValid() {
        return expiresAt > System.currentTimeMillis();
    }

    public void setName(String name) { this.name = name; }

    public void setCount(int count) { this.count = count; }
}
