package unnamed;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0 {

    public final byte kind;
    public CommandTarget target;

    public ActionRunner(byte kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0 and 1 both execute, 2 toggles, 3 resets, and any other kind releases.
     */
    @Override
    public final Object invoke() {
        CommandTarget n = target;
        switch (kind) {
            case 0:
                n.execute();
                return VoidResult.INSTANCE;
            case 1:
                n.execute();
                return VoidResult.INSTANCE;
            case 2:
                n.toggle();
                return VoidResult.INSTANCE;
            case 3:
                n.reset();
                return VoidResult.INSTANCE;
            default:
                n.release();
                return VoidResult.INSTANCE;
        }
    }
}
