/*
 * Immutable pair of strings compared by value. Either part may be null, and a null part equals
 * only another null. hashCode agrees with equals, with null hashing to 0; for example, ("a", null)
 * hashes to 97 * 31 = 3007.
 */
package unnamed;

public class StringPair {

    public final String first;

    public final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof StringPair)) {
            return false;
        } else {
            StringPair other = (StringPair) obj;
            return (this.first != null ? this.first.equals(other.first) : other.first == null)
                    && (this.second != null ? this.second.equals(other.second) : other.second == null);
        }
    }

    @Override
    public int hashCode() {
        return (this.first != null ? this.first.hashCode() : 0) * 31 + (this.second != null ? this.second.hashCode() : 0);
    }
}
