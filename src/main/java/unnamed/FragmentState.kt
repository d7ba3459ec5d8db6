/*
 * Holds a Fragment together with an enabled flag and five display values (title, size, offset,
 * position, limit). Equality and hashing use only those six values and never the fragment.
 */
package unnamed

import androidx.fragment.app.Fragment

/**
 * 描述一个Fragment及其相关状态数据；
 */
public class FragmentState(var fragment:Fragment) {
    var isEnabled: Boolean = false

    var title: String? = null
    var size: Int = 0
    var offset: Int = 0
    var position: Int = 0
    var limit: Int = 0

    /**
     * Combines the six values in declaration order, multiplying by 31 at each step. A null title
     * adds 0, and Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        return ((((((((isEnabled.hashCode()) * 31 +
                (title?.hashCode() ?: 0)) * 31) +
                size.hashCode()) * 31) +
                offset.hashCode()) * 31) +
                position.hashCode()) * 31 +
                limit.hashCode();

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so a subclass instance never equals a plain
        // FragmentState. Like hashCode, it leaves the fragment reference out.
        if (javaClass != other?.javaClass) return false

        other as FragmentState
        if (this.isEnabled != other.isEnabled) return false;
        if (this.title != other.title) return false;
        if (this.size != other.size) return false;
        if (this.offset != other.offset) return false;
        if (this.position != other.position) return false;
        if (this.limit != other.limit) return false;
        return true
    }
}
