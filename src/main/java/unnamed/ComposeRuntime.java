package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The guest status row's button labels and content, and the modifier materializer under this name. */
public final class ComposeRuntime {
    public static final String firstIcon = "Sound";
    public static final String secondIcon = "Sync";
    public static final String thirdIcon = "Devices";

    public static final ComposableLambda buttonContent = ComposableLambdaKt.composableLambdaInstance(-1206853551, false,
            ActionFunction.content(5));

    public static Chainable materializeModifier(Composer composer, Chainable modifier) {
        return NodeChain.materialize(composer, modifier);
    }

    public static Chainable materialize(Composer composer, Chainable modifier) {
        return NodeChain.materialize(composer, modifier);
    }

    /** The modifier followed by a callback that gets the node once it is placed (NodeChain.onPlaced). */
    public static Chainable applyCallback(Chainable modifier, kotlin.jvm.functions.Function1 onPlaced) {
        return NodeChain.onPlaced(modifier, onPlaced);
    }

    /** The coroutine dispatcher of the main thread. */
    public static kotlinx.coroutines.MainCoroutineDispatcher current() {
        return kotlinx.coroutines.Dispatchers.getMain();
    }

    /** The layout id a child was given (SliderPart for a slider's parts); null for none. */
    public static Object getRole(Measurable measurable) {
        return measurable.getLayoutId();
    }

    /** A new atomic int starting at value. */
    public static AtomicCounter atomicInt(int value) {
        return new AtomicCounter(value);
    }

    /** Forwards to NodeInvalidation. */
    public static void invalidateDraw(ObservableNode node) {
        NodeInvalidation.invalidateDraw(node);
    }
}
