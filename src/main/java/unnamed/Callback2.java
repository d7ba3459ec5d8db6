/*
 * Lets a Kotlin Function1 be called directly with a JSON string.
 */
package unnamed;

public interface Callback2<P, R> extends kotlin.jvm.functions.Function1<P, R> {
    @SuppressWarnings("unchecked")
    default void call(String jsonStr) {
        invoke((P) jsonStr);
    }
}
