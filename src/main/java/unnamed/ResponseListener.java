/*
 * Listener for a ContentFragment result that also inherits LoadErrorListener's error callbacks.
 */
package unnamed;

public interface ResponseListener extends LoadErrorListener {

    void onResult(ContentFragment bean);

}
