/*
 * Result type holding a status code and an optional AdResponseModel, passing both straight to
 * ValueHolder2.
 */
package unnamed;

public class AdRequestResult extends ValueHolder2<AdResponseModel> {

    public static final int DEFAULT_CODE = 0;

    public AdRequestResult() {
        super();
    }

    public AdRequestResult(int code) {
        super(code);
    }

    public AdRequestResult(int code, AdResponseModel data) {
        super(code, data);
    }

}
