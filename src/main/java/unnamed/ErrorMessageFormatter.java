/*
 * Turns a Throwable, passed as Object, into its stack-trace text.
 */
package unnamed;

public class ErrorMessageFormatter implements Formatter {

    @Override
    public String format(Object data) {
        return IoUtils.stackTraceToString((Throwable) data);
    }
}
