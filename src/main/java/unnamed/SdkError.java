/*
 * Error type on ValueHolder2. Each constructor passes its arguments unchanged to the matching
 * parent constructor.
 */
package unnamed;

public class SdkError extends ValueHolder2 {

    public static final int TYPE_NONE = 0;

    public SdkError() {
    }

    public SdkError(int errorCode) {
        super(errorCode);
    }

    public SdkError(int errorCode, String description) {
        super(errorCode, description);
    }
}
