package unnamed;

import kotlin.Unit;

/** Kind 8: SessionHost.cancelMove of the bound session. */
public final class BoundMethodReference implements MemberReference {
    public final byte kind;
    public final Object receiver;
    public final String name;

    public BoundMethodReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.name = name;
    }

    @Override
    public final Object invoke() {
        ((SessionHost) receiver).cancelMove();
        return Unit.INSTANCE;
    }
}
