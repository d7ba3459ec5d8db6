package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An action without arguments.
 */
public interface te0<R> extends Function0<R> {
    @Override
    R invoke();
}
