/*
 * Makes a channel-backed stage that collects by forwarding the values of the wrapped inner sender.
 * When capacity is -3, collect first tries to skip the channel. It merges the collector's context
 * with the stage context: if nothing changes, inner is collected straight into the consumer; if
 * only elements other than the interceptor differ, the forwarding block runs under the merged
 * context. Every other case falls back to the base stage's channel path. Each public method
 * returns either the suspension marker or Unit.
 */
package unnamed;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;

import java.lang.invoke.VarHandle;

public abstract class ForwardingStage extends ChannelStage {
    public final ChannelSender inner;

    public ForwardingStage(int capacity, OverflowStrategy onBufferOverflow, CoroutineContext context, ChannelSender inner) {
        super(context, capacity, onBufferOverflow);
        this.inner = inner;
    }

    @Override
    public final Object collect(InputConsumer input, Continuation emitter) {
        // -3 marks an optional channel: run the upstream directly when the contexts allow it
        if (capacity == -3) {
            CoroutineContext collectorContext = emitter.getContext();
            Boolean initial = Boolean.FALSE;
            ContextFoldOp foldOp = new ContextFoldOp((byte) 0);
            CoroutineContext stageContext = context;
            CoroutineContext mergedContext;
            // The fold result picks between a plain plus, where the stage context's elements
            // override the collector's, and the ContextMerger path.
            if (!(Boolean) stageContext.fold(foldOp, initial)) {
                mergedContext = collectorContext.plus(stageContext);
            } else {
                mergedContext = ContextMerger.merge(collectorContext, stageContext, false);
            }
            // Equal contexts mean the stage adds nothing, so no buffer or context switch is
            // needed.
            if (Objects2.areEqual(mergedContext, collectorContext)) {
                Object delegatedResult = delegate(input, emitter);
                return delegatedResult == CoroutineSingletons.COROUTINE_SUSPENDED ? delegatedResult : Unit.INSTANCE;
            }
            CacheKeys interceptorKey = CacheKeys.interceptorKey;
            // Under the same interceptor, the upstream runs in place under mergedContext instead
            // of going through a buffer.
            if (Objects2.areEqual(mergedContext.create(interceptorKey), collectorContext.create(interceptorKey))) {
                CoroutineContext emitterContext = emitter.getContext();
                InputConsumer collector = input;
                // Consumers other than SendingConsumer and NoOpConsumer are wrapped so that they
                // are bound to the emitter's context and its thread state.
                if (!(input instanceof SendingConsumer) && !(input instanceof NoOpConsumer)) {
                    ContextBoundConsumer wrapper = new ContextBoundConsumer((byte) 3);
                    wrapper.context = emitterContext;
                    wrapper.contextState = DpSizeConverter.threadState(emitterContext);
                    wrapper.block = new ForwardLambda(input, null, (byte) 11);
                    // Orders the wrapper's field writes before the wrapper is handed on to the run
                    // below.
                    VarHandle.storeStoreFence();
                    collector = wrapper;
                }
                SuspendLambda block = new ForwardLambda(this, null, (byte) 12);
                Object result = SharedDeviceMathUtils.runSuspendWithCleanup(mergedContext, collector, DpSizeConverter.threadState(mergedContext), block, emitter);
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            }
        }
        // Base channel path, used when capacity is not -3 or the merged context has a different
        // interceptor.
        Object superResult = super.collect(input, emitter);
        return superResult == CoroutineSingletons.COROUTINE_SUSPENDED ? superResult : Unit.INSTANCE;
    }

    @Override
    public final Object collectValue(OutputScope value, Continuation emitter) {
        // Wraps the scope in a SendingConsumer, so the values inner produces are passed to that
        // scope.
        SendingConsumer producer = new SendingConsumer();
        producer.target = value;
        VarHandle.storeStoreFence();
        Object result = delegate(producer, emitter);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public Object delegate(InputConsumer input, Continuation emitter) {
        Object result = inner.collect(input, emitter);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    @Override
    public final String toString() {
        // Shows the chain as inner followed by this stage's own description.
        return inner + " -> " + super.toString();
    }
}
