package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation that is also a stack frame: its caller frame can be walked through Copyable. */
public interface StackContinuation extends Continuation, Copyable {
}
