package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The suspending steps that ControllerContinuation, IteratorContinuation and ContinuationImpl2
 * resume, and the processing queue DispatchLambda2 posts close requests to.
 */
public abstract class Controller {
    public PruningProcessingQueue processingQueue;

    public abstract Object execute(OpenRequest request, Continuation continuation);

    public abstract Object collect(Object collector, Continuation continuation);

    public abstract Object process(Object event, Continuation continuation);
}
