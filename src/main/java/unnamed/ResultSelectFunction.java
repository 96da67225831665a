/*
 * BiFunction that passes both arguments unchanged to IntBinaryFunction.INSTANCE and returns its
 * result.
 */
package unnamed;

import java.util.function.BiFunction;

public final class ResultSelectFunction implements BiFunction {
    @Override
    public final Object apply(Object x, Object xs) {
        return IntBinaryFunction.INSTANCE.invoke(x, xs);
    }
}
