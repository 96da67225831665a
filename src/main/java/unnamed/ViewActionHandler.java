/*
 * One Function1 class whose kind picks an owner callback. Kind 0 runs a scheduled action on the
 * owner's handler thread, posting it when called from another thread. Kind 1 handles a focus move.
 * Kinds 2 to 7 return one of the owner's services, and every other kind, negative ones included,
 * returns the pointer icon service. owner must be set before invoke is called.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;

public final class ViewActionHandler implements Function1 {

    public Scope owner;
    // Selects which of the owner's callbacks this instance performs.
    public final byte kind;

    public ViewActionHandler(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object action) {
        if (kind == 0) {
            final Function0 scheduledAction = (Function0) action;

            Scope scheduledOwner = owner;
            Handler scheduledTarget = scheduledOwner.getHandler();
            Looper scheduledLooper = scheduledTarget != null ? scheduledTarget.getLooper() : null;

            // The action runs directly on the handler's looper, or when the owner has no handler
            // and the calling thread has no looper. It is dropped when the owner has no handler
            // and the calling thread has a looper.
            if (scheduledLooper == android.os.Looper.myLooper()) {
                scheduledAction.invoke();
            } else {
                Handler localTarget = scheduledOwner.getHandler();
                if (localTarget != null) {
                    PostedAction runnable = new PostedAction((byte) 0);
                    runnable.action = scheduledAction;
                    // The fence publishes the action field before the runnable reaches the handler
                    // thread.
                    VarHandle.storeStoreFence();
                    localTarget.post(runnable);
                }
            }
            return Unit.INSTANCE;

        } else if (kind == 1) {
            final FocusMove focusMove = (FocusMove) action;

            uk0 focusManager = owner.getFocusOwner();
            int direction = focusMove.direction;
            AppState focusChain = (AppState) focusManager;

            Scope scope = (Scope) focusChain.owner;
            FocusNode activeNode = focusChain.getFocusedNode();

            // When the focused node is focusable and the scope can move focus in this direction,
            // nothing more is done here.
            if (activeNode != null && activeNode.focusable && scope.canMoveFocus(direction)) {
                return Unit.INSTANCE;
            }

            ConfigHolder missHolder = new ConfigHolder();
            missHolder.value = Boolean.FALSE;

            // The focused node is captured before the request so it can be compared with the node
            // focused after it.
            FocusNode snapshotNode = focusChain.getFocusedNode();
            ViewStateHolder coordinates = scope.getEmbeddedViewFocusRect();
            FocusRequest impl = new FocusRequest((byte) 0);
            impl.holder = missHolder;
            impl.direction = direction;
            VarHandle.storeStoreFence();

            // The request uses the embedded view's focus rectangle and a FocusRequest that carries
            // the direction and missHolder.
            Boolean result = focusChain.requestFocus(direction, coordinates, impl);

            if ((!Objects2.equal(result, Boolean.TRUE) || snapshotNode == focusChain.getFocusedNode())
                    && result != null && missHolder.value != null && result) {
                ((Boolean) missHolder.value).getClass();
            }
            return Unit.INSTANCE;
        } else if (kind == 2) {
            return owner.getSavedStateRegistry();
        } else if (kind == 3) {
            return owner.getScrollCaptureInProgress();
        } else if (kind == 4) {
            return owner.getInputModeManager_2();
        } else if (kind == 5) {
            return owner.getTextInputService();
        } else if (kind == 6) {
            return owner.getSoftwareKeyboardController();
        } else if (kind == 7) {
            return owner.getTextToolbar();
        } else {
            return owner.getPointerIconService();
        }
    }
}
