/*
 * Stores what the StateListener callbacks hand it: onEnter fills listener, onExit fills callback,
 * onDataChanged fills dispatcher, and setActive and isActive write and read flag; the eight
 * LayerState fields are not touched by this class.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class ConfigHolder2 implements StateListener {
    public ViewStateHolder dispatcher;
    public Function1 callback;
    public Function1 listener;
    public boolean flag;
    public LayerState alpha, beta, gamma, delta, epsilon, zeta, eta, theta;

    @Override
    public final void onEnter(ModeCallback state) {
        // The entry callback goes into listener and the exit callback into callback, so the two
        // fields are not interchangeable.
        this.listener = state;
    }

    @Override
    public final boolean isActive() {
        return flag;
    }

    @Override
    public final void setActive(boolean value) {
        flag = value;
    }

    @Override
    public final void onDataChanged(ViewStateHolder result) {
        this.dispatcher = result;
    }

    @Override
    public final void onExit(ModeCallback state) {
        this.callback = state;
    }
}
