package unnamed;

/** A function of one argument (the project's name for Kotlin's Function1). */
public interface OneArgCallback<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
