package unnamed;

public interface Callback4 {

	void onResult(final boolean result);

	void onCancel();

}
