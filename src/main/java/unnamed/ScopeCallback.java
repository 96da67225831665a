package unnamed;
import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.channels.BufferedChannelKt;
import kotlinx.coroutines.internal.OnUndeliveredElementKt;
import kotlinx.coroutines.selects.SelectInstance;

/**
 * What a select clause that received handler from the channel scope runs when it is cancelled
 * (LambdaDispatcher kind 0): the element goes to the channel's onUndeliveredElement, in the
 * select's context. A closed-channel result holds no element and is passed over.
 */
public final class ScopeCallback implements Function3 {
    public final byte kind;
    public Object handler;
    public BufferedChannel scope;
    public SelectInstance source;

    public ScopeCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object cause, Object value, Object context) {
        if (handler != BufferedChannelKt.getCHANNEL_CLOSED()) {
            OnUndeliveredElementKt.callUndeliveredElement(scope.onUndeliveredElement, handler, source.getContext());
        }
        return Unit.INSTANCE;
    }
}
