package unnamed;

/**
 * Run when a StateRegistry attaches: the owner must not have been created yet.
 */
public final class AttachCallback implements kotlin.jvm.functions.Function0 {
    public final byte kind;
    public LifecycleOwner owner;

    public AttachCallback(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        LifecycleState state = owner.getLifecycle().state;
        if (state != LifecycleState.INITIALIZED) {
            throw new IllegalStateException("Registry attached to " + owner + " in state " + state);
        }
        return kotlin.Unit.INSTANCE;
    }
}
