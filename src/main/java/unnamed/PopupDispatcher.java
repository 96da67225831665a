/*
 * One Function1 class that serves three popup callbacks, chosen by kind: a new content size, a new
 * frame, or an action that must run on the popup's handler thread. Only the action case looks at
 * the handler.
 */
package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.VarHandle;

public final class PopupDispatcher implements Function1 {

    public PopupHost popup;
    public final byte kind; // 0 = size, 1 = frame, otherwise = action

    public PopupDispatcher(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object input) {
        PopupHost popup = this.popup;

        switch (this.kind){
            case 0: {
                popup.setPopupContentSize_fhxjrPA((DisplayCheck) input);
                // The layout is updated right after the size changes, so the popup reflects the
                // new size at once.
                popup.updateLayout();
                break;
            }

            case 1: {
                Frame rect = ((Frame) input).toRect();
                rect.getClass();
                popup.setFrame(rect);
                break;
            }

            default: {
                Function0 action = (Function0) input;
                Handler handler = popup.getHandler();
                Looper looper = handler != null ? handler.getLooper() : null;

                // The action runs at once if the caller is already on the handler's looper. If the
                // popup has no handler and the calling thread has no looper, both sides are null
                // and the action also runs directly.
                if (looper == Looper.myLooper()) {
                    action.invoke();
                } else {
                    Handler handler1 = popup.getHandler();
                    // With no handler, an action from another thread is dropped.
                    if (handler1 != null) {
                        PostedAction x = new PostedAction((byte) 3);
                        x.action = action;
                        // The fence publishes the action to the posted runnable before the handler
                        // thread can run it.
                        VarHandle.storeStoreFence();
                        handler1.post(x);
                    }
                }
            }
        }

        return Unit.INSTANCE;
    }
}
