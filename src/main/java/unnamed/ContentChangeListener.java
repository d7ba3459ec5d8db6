/*
 * Callback that receives the new content text when another process changes it.
 */
package unnamed;

public interface ContentChangeListener {
    void onContentChangedByOuterProcess(final String content);
}
