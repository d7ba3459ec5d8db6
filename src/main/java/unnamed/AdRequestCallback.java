/*
 * Adds a single handleEvent callback taking a FragmentHost to the LoadErrorListener contract.
 */
package unnamed;

public interface AdRequestCallback extends LoadErrorListener {
    void handleEvent(FragmentHost params);
}
