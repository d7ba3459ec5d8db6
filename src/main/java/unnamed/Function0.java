package unnamed;

/** A function of no argument (the project's name for Kotlin's Function0). */
public interface Function0<R> extends kotlin.jvm.functions.Function0<R> {
}
