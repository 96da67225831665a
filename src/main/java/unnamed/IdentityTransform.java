/*
 * A resumable step that returns its input unchanged, except that a failed Kotlin Result has its
 * exception thrown instead.
 */
package unnamed;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class IdentityTransform extends ResumableStep {
    @Override
    public final Object process(Object input) {
        ResultKt.throwOnFailure(input);
        return input;
    }

    public IdentityTransform(Continuation emitter) {
        super(emitter);
    }
}
