/*
 * An AdCallback that also exposes an AdCallback2 through getResult.
 */
package unnamed;

public interface Provider extends AdCallback {
    AdCallback2 getResult();
}
