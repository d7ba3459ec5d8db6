/*
 * Static reporting hooks whose bodies are all empty, so a call to any of them has no effect.
 */
package unnamed;

/**
 * 无操作上报（空实现）
 */
public class NoopReporter {
    public static void reset() {

    }

    public static void reportCode(int clickCodePosition) {

    }

    public static void reportMessage(String errorMessage) {

    }

    public static void reportStatus(int clickCodePosition) {

    }

    public static void reportLevel(int customEventPosition) {

    }

    public static void flush() {

    }
}
