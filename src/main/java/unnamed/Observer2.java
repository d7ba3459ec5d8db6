/*
 * Lets callers add and later remove Callback6 listeners by paired calls.
 */
package unnamed;

public interface Observer2 {
    void register(Callback6 callback);

    void unregister(Callback6 callback);
}
