/*
 * Marks a Runnable as an ad task; it adds no members.
 */
package unnamed;

public interface AdTask extends Runnable {
}
