package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Provides a value (typically a view looked up on demand).
 */
public interface Provider2<T> extends Function0<T> {
    @Override
    T invoke();
}
