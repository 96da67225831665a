package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * An effect of the host's header (kind 20): each time the host's LAN address or the count of guests
 * let in changes, a fresh invite is made and its code shown (an invite lets one guest in).
 */
public final class Holder3 implements Function2<Object, Continuation<? super Unit>, Object> {
    public final Object controller;
    public final Object target;
    public final byte kind;

    public Holder3(Object controller, Object target, Continuation continuation, byte kind) {
        this.controller = controller;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Continuation<? super Unit> continuation) {
        SetHandoverController settingsState = (SetHandoverController) controller;
        ((MutableState) target).setValue(settingsState.createInvite().encode());
        return Unit.INSTANCE;
    }
}
