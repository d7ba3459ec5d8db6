/*
 * Immutable generic pair created only through of, with value-based equality and hashing that allow
 * either element to be null.
 */
package unnamed;

public final class Pair2<A, B> {

    private final A first;
    private final B second;

    private Pair2(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Pair2<A, B> of(A first, B second) {
        return new Pair2<>(first, second);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares exact classes. Because generics are erased, this matches any other Pair2
        // whatever its type arguments.
        if (getClass() != obj.getClass()) {
            return false;
        }
        Pair2<?, ?> other = (Pair2<?, ?>) obj;
        if (first == null) {
            if (other.first != null) {
                return false;
            }
        } else if (!first.equals(other.first)) {
            return false;
        }
        if (second == null) {
            if (other.second != null) {
                return false;
            }
        } else if (!second.equals(other.second)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses a 31-based hash that counts null as 0. For example, of(null, null) gives
        // 31*(31*1+0)+0 = 961.
        result = prime * result + ((first == null) ? 0 : first.hashCode());
        result = prime * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

    public B getSecond() {
        return second;
    }

    public A getFirst() {
        return first;
    }
}
