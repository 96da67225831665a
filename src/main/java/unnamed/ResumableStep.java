package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation whose one step is process: each resume hands its result to process.
 */
public abstract class ResumableStep extends ContinuationImpl {
    public ResumableStep(Continuation completion) {
        super(completion);
    }

    public abstract Object process(Object input);

    @Override
    public final Object invokeSuspend(Object result) {
        return process(result);
    }
}
