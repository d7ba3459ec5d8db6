/*
 * Callback with two paths: onSuccess receives an AdError2, onError a string.
 */
package unnamed;

public interface AdCallback5 {
    void onSuccess(AdError2 adError2);

    void onError(String val);
}
