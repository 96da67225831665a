package unnamed;

import java.util.concurrent.CancellationException;

/**
 * Signals that a flow needs no more elements.
 */
public final class FlowAbortException extends CancellationException {
    /**
     * Transient, so the action is not written when the exception is serialized.
     */
    public transient final InputConsumer action;

    public FlowAbortException(InputConsumer action) {
        super("Flow was aborted, no more elements needed");
        this.action = action;
    }

    /**
     * Skipping the stack walk keeps construction and throwing cheap.
     */
    @Override
    public final Throwable fillInStackTrace() {
        // The stack trace carries no information for this signal exception.
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
