/*
 * Two-argument function taking two Float values: it writes the first into the k holder and the
 * second into the l holder of source.a via ls1.i, stores the first in target.S, and returns Unit.
 * Both switch branches run the same steps, so kind does not change the outcome.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatPairSetter implements Function2 {
    public final byte kind;
    public v3 source;
    public n22 target;

    public FloatPairSetter(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                v3 valueBinding = this.source;
                n22 floatHolder = this.target;
                // Unboxing throws if either argument is null, and the cast throws if it is not a
                // Float.
                float floatValue = (Float) obj;
                float floatValue2 = (Float) obj2;
                y3 bindingState = valueBinding.a;
                ((ls1) bindingState.k).i(floatValue);
                ((ls1) bindingState.l).i(floatValue2);
                floatHolder.S = floatValue;
                return Unit.INSTANCE;
            default:
                v3 valueBinding2 = this.source;
                n22 floatHolder2 = this.target;
                float floatValue3 = (Float) obj;
                float floatValue4 = (Float) obj2;
                y3 bindingState2 = valueBinding2.a;
                ((ls1) bindingState2.k).i(floatValue3);
                ((ls1) bindingState2.l).i(floatValue4);
                floatHolder2.S = floatValue3;
                return Unit.INSTANCE;
        }
    }
}
