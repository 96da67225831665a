package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * An action posted to a view's handler (kind 0 from the owner view, 3 from a popup); every kind
 * runs the action.
 */
public final class PostedAction implements Runnable {
    public final byte kind;
    public Function0 action;

    public PostedAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
