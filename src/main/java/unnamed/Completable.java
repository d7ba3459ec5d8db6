/*
 * Callback interface whose single method signals that some work has finished.
 */
package unnamed;

public interface Completable {
    void onComplete();
}
