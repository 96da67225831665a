package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A method of a bound object taken as a function of no arguments; kind selects it: 8 is
 * SessionHost.cancelMove, 10 is PlaybackEngine.start (the guest's Sync button).
 */
public final class BoundMethodReference extends FunctionReferenceImpl implements MemberReference {
    public final byte kind;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 10) {
            ((PlaybackEngine) this.receiver).start();
        } else {
            ((SessionHost) this.receiver).cancelMove();
        }
        return Unit.INSTANCE;
    }
}
