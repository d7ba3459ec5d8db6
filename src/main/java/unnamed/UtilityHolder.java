/*
 * Non-instantiable holder: the private constructor blocks creation, and the class has no other
 * members.
 */
package unnamed;

public final class UtilityHolder {
    private UtilityHolder() {
    }
}
