/*
 * Reports a result or error; the result and cancel hooks do nothing unless overridden.
 */
package unnamed;

public interface Callback4<T> {

	void onSuccess(T result);

	void onError(String message);

	default void onResult(final boolean result) {
	}

	default void onCancel() {
	}

}
