package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * A callback that takes no value and gives back a result.
 */
public interface NoArgCallback<R> extends Function0<R> {
    @Override
    R invoke();
}
