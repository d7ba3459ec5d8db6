package unnamed;

import kotlin.jvm.functions.Function3;

/**
 * A callback that takes three values and gives back a result.
 */
public interface Callback32<P1, P2, P3, R> extends Function3<P1, P2, P3, R> {
    @Override
    R invoke(P1 p1, P2 p2, P3 p3);
}
