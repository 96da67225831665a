/*
 * Adapts a CommandTarget call to both Function0 and Runnable. invoke picks one target method by
 * the kind byte, while run delegates to the separately stored action field. So target must be set
 * before invoke, and action before run.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ActionRunner implements Function0, Runnable {

    public final byte kind;
    public CommandTarget target;
    /** Kind 4: the work run() does. */
    public Function0 action;

    public ActionRunner(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        action.invoke();
    }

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
            // Kinds 0 and 1 both call execute. Every kind outside 0 to 3, including 4, falls here
            // and calls release.
            default:
                n.release();
                return VoidResult.INSTANCE;
        }
    }
}
