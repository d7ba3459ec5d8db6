/*
 * Formats a StackTraceElement array as text: null or empty gives null, one element gives its
 * toString alone, and several give a leading line break, then one element per line with no
 * trailing break.
 */
package unnamed;

public class StackTraceFormatter implements Formatter {

    @Override
    public String format (final Object obj)
    {
        // The cast throws ClassCastException unless obj is a StackTraceElement array; null passes
        // the cast.
        StackTraceElement[] stackTrace = (StackTraceElement[]) obj;
        StringBuilder msg = new StringBuilder(256);
        if (stackTrace == null || stackTrace.length == 0) {
            return null;
        }
        else if (stackTrace.length == 1) {
            msg = new StringBuilder();
            msg.append("");
            msg.append(stackTrace[0].toString());
        }
        else {
            final int span = stackTrace.length;
            for (int i = 0; i < span; ++i) {
                if (i == 0) {
                    msg.append("\n");
                }
                if (i != span - 1) {
                    msg.append("");
                    msg.append(stackTrace[i].toString());
                    msg.append("\n");
                }
                else {
                    // the last element gets no trailing line break
                    msg.append("");
                    msg.append(stackTrace[i].toString());
                }
            }
        }
        return msg.toString();
    }
}
