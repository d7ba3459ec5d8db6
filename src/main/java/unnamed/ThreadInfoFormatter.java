/*
 * Renders a Thread as "Thread: " plus its name. Any non-Thread argument throws ClassCastException.
 */
package unnamed;

public class ThreadInfoFormatter implements Formatter {
    @Override
    public String format(Object o) {
        Thread thread = (Thread) o;
        return new StringBuffer().append("Thread: ").append(thread.getName()).toString();
    }
}
