/*
 * Wraps a composable body held in block and exposes it at arities 2, 3, 4 and 6, where the last
 * two arguments are always a composer and a changed mask. Each invoke casts and unboxes its
 * arguments and calls the matching invokeX method. That method calls composer.Y(key), runs
 * recordScope, widens changed, checks block's arity with dw2.n and calls block. If composer.s()
 * then yields a scope, a restart object holding this wrapper, the same arguments and the original
 * changed value becomes that scope's listener.
 */
package unnamed;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;
import java.lang.invoke.VarHandle;
import java.util.ArrayList;

public final class TrackedComposableLambda implements Function2, TripleFunction, fo0, go0, SixArgFunction, ItemSource, jo0, ko0, on0, qn0, sn0, tn0, un0, vn0, wn0, xn0, yn0, ao0, bo0 {
    public final int key;
    public final boolean tracked;

    /**
     * Replaceable body whose arity must match the invoke path used; dw2.n receives that arity
     * before each cast.
     */
    public Object block;
    /**
     * Extra scopes seen while lastScope is still live. The list is created lazily and grows only
     * when no slot can be reused.
     */
    public ArrayList scopes;
    public ActionHandle lastScope;

    public TrackedComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ep0 ep = (ep0) composer;
        return invokeComposable(((Number) changed).intValue(), ep);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return invokeComposableWithParam(p1, (ep0) p2, ((Number) p3).intValue());
    }

    @Override
    public final Object l(Object p1, Object p2, Object p3, Object p4) {
        return invokeWithTwoParams(p1, p2, (ep0) p3, ((Number) p4).intValue());
    }

    @Override
    public final Object combine(Object p1, Object p2, Object p3, Object p4, Object composer, Serializable changed) {
        return invokeWithFourParams(p1, p2, p3, p4, (ep0) composer, ((Number) changed).intValue());
    }

    public final Object invokeComposable(int changed, ep0 composer) {
        composer.Y(key);
        recordScope(composer);
        // The extra bits come from Decoder.n(2, i) when composer.f(this) is true and from
        // Decoder.n(1, i) otherwise. Here i counts the non-composer parameters: 0 here, and 1, 2
        // and 4 in the other paths.
        int dirty = changed | (composer.f(this) ? Decoder.n(2, 0) : Decoder.n(1, 0));
        Object result = block;
        dw2.n(2, result);
        result = ((Function2) result).invoke(composer, dirty);
        // The restart target keeps the caller's changed, not dirty, so a rerun through invoke
        // recomputes dirty the same way.
        ActionHandle scope = composer.s();
        if (scope != null) {
            scope.listener = new MethodReferenceLambda(2, this, TrackedComposableLambda.class, "invoke",
                    "invoke(Landroidx/compose/runtime/Composer;I)Ljava/lang/Object;", 8, (byte) 0);
        }
        return result;
    }

    public final Object invokeComposableWithParam(Object p1, ep0 composer, int changed) {
        composer.Y(key);
        recordScope(composer);
        int dirty = changed | (composer.f(this) ? Decoder.n(2, 1) : Decoder.n(1, 1));
        Object result = block;
        dw2.n(3, result);
        result = ((TripleFunction) result).invoke(p1, composer, dirty);
        ActionHandle scope = composer.s();
        if (scope != null) {
            SwitchLambda receiver = new SwitchLambda((byte) 1);
            receiver.first = this;
            receiver.second = p1;
            receiver.changed = changed;

            Object multiFieldInvocationTarget = receiver;
            // Multi-field receiver: store fields, then fence
            VarHandle.storeStoreFence();

            // The fence above orders the receiver's field writes before this store, so code that
            // reaches the receiver through listener sees them set.
            scope.listener = multiFieldInvocationTarget;
        }
        return result;
    }

    public final Object invokeWithTwoParams(Object p1, Object p2, ep0 composer, int changed) {
        composer.Y(key);
        recordScope(composer);
        int dirty = changed | (composer.f(this) ? Decoder.n(2, 2) : Decoder.n(1, 2));
        Object result = block;
        dw2.n(4, result);
        result = ((fo0) result).l(p1, p2, composer, dirty);
        ActionHandle scope = composer.s();
        if (scope != null) {
            TwoArgRestartLambda receiver = new TwoArgRestartLambda((byte) 2);
            receiver.target = this;
            receiver.first = p1;
            receiver.second = p2;
            receiver.changed = changed;

            Object multiFieldInvocationTarget = receiver;
            // Multi-field receiver: store fields, then fence
            VarHandle.storeStoreFence();

            scope.listener = multiFieldInvocationTarget;
        }
        return result;
    }

    public final Object invokeWithFourParams(Object p1, Object p2, Object p3, Object p4, ep0 composer, int changed) {
        composer.Y(key);
        recordScope(composer);
        int dirty = changed | (composer.f(this) ? Decoder.n(2, 4) : Decoder.n(1, 4));
        Object result = block;
        dw2.n(6, result);
        result = ((SixArgFunction) result).combine(p1, p2, p3, p4, composer, dirty);
        ActionHandle scope = composer.s();
        if (scope != null) {
            FourArgRestartLambda receiver = new FourArgRestartLambda((byte) 0);
            receiver.target = this;
            receiver.first = p1;
            receiver.second = p2;
            receiver.third = p3;
            receiver.fourth = p4;
            receiver.changed = changed;

            Object multiFieldInvocationTarget = receiver;
            // Multi-field receiver: store fields, then fence
            VarHandle.storeStoreFence();

            scope.listener = multiFieldInvocationTarget;
        }
        return result;
    }

    /**
     * When tracked, sets flag bit 1 on the scope returned by composer.x(). That scope becomes
     * lastScope when lastScope is null, inactive, the same scope, or matched by k2.y on their
     * trackers. Otherwise lastScope stays and the scope goes into scopes: it takes the first slot
     * that is null, inactive, the same scope or matched by k2.y, and is appended if none
     * qualifies. For example, with lastScope A active, a new unmatched scope B, and scopes holding
     * [C inactive], scopes becomes [B].
     */
    public final void recordScope(ep0 composer) {
        if (tracked) {
            ActionHandle scope = composer.x();
            if (scope != null) {
                scope.flags |= 1;
                ActionHandle last = lastScope;
                if (last != null && last.isActive() && last != scope && !k2.y(last.tracker, scope.tracker)) {
                    ArrayList list = scopes;
                    if (list == null) {
                        list = new ArrayList();
                        scopes = list;
                        list.add(scope);
                    } else {
                        int i = 0;
                        int size = list.size();
                        while (true) {
                            if (i >= size) {
                                list.add(scope);
                                break;
                            }
                            ActionHandle s = (ActionHandle) list.get(i);
                            if (s == null || !s.isActive() || s == scope || k2.y(s.tracker, scope.tracker)) {
                                list.set(i, scope);
                                break;
                            }
                            ++i;
                        }
                    }
                    // Returning here leaves lastScope unchanged, so later scopes are still
                    // compared against the same one.
                    return;
                }
                lastScope = scope;
            }
        }
    }
}
