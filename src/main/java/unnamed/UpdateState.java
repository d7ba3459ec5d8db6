/*
 * Carries an integer state code with an optional value, defining idle, running and done states.
 */
package unnamed;

public class UpdateState extends ValueHolder2<Object> {
    public static final int STATE_IDLE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_DONE = 2;

    public UpdateState(int code) {
        super(code);
    }

    public UpdateState(int code, Object value) {
        super(code, value);
    }
}
