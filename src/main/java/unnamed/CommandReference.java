/*
 * Wraps a bound call to StreamConnection.sendError as a three-argument Kotlin function, unboxing
 * code and count from any Number.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Kind 2: StreamConnection's command(code, count, text), which sends it as sendError does. */
public final class CommandReference extends FunctionReferenceImpl implements Function3 {
    public final byte kind;

    public CommandReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    /**
     * The receiver must be a StreamConnection, code and count Numbers, and text a String, or a
     * cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object code, Object count, Object text) {
        ((StreamConnection) this.receiver).sendError(((Number) code).intValue(), ((Number) count).intValue(), (String) text);
        return Unit.INSTANCE;
    }
}
