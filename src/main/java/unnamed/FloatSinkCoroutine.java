/*
 * A three-argument suspend lambda that forwards a float to consumer. invoke builds a fresh
 * instance, stores the second argument as pendingValue, runs invokeSuspend at once and returns
 * Unit. invokeSuspend boxes pendingValue and calls consumer. The scope argument is never read, and
 * nothing suspends.
 */
package unnamed;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

public final class FloatSinkCoroutine extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public float pendingValue;
    public final Function1 consumer;

    public FloatSinkCoroutine(Function1 consumer, Continuation continuation) {
        super(3, continuation);
        this.consumer = consumer;
    }

    @Override
    public final Object invoke(Object a, Object b, Object c) {
        CoroutineScope scope = (CoroutineScope) a;
        // Any Number is accepted and narrowed with floatValue, so an Integer 3 becomes 3.0f.
        float floatValue = ((Number) b).floatValue();
        Continuation continuation = (Continuation) c;
        FloatSinkCoroutine coroutine = new FloatSinkCoroutine(this.consumer, continuation);
        coroutine.pendingValue = floatValue;
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        tu1.k(value);
        float value2 = this.pendingValue;
        this.consumer.invoke(new Float(value2));
        return Unit.INSTANCE;
    }
}
