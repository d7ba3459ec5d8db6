package unnamed;

/** A function of two arguments (the project's name for Kotlin's Function2). */
public interface TwoArgCallback<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
