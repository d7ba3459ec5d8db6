/*
 * Joins AdLoadCallback and AdCallback into one type with no members of its own.
 */
package unnamed;

public interface ServiceContract extends AdLoadCallback, AdCallback {
}
