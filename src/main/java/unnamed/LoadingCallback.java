/*
 * Callback that is given the state listener to use while loading.
 */
package unnamed;

public interface LoadingCallback {
    void setLoading(StateListener stateCallback);
}
