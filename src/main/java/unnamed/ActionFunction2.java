/*
 * Packs many small one-argument callbacks into one Function1 class, with the behaviour chosen by
 * the byte kind fixed at construction. invoke sends kinds below 28 through the switch in
 * invokeOther and the rest to pairText. Each branch casts the argument to the type that kind
 * expects, so a mismatched argument throws ClassCastException. Most branches return Unit; the
 * others return a Boolean, a resolved value, a Resources object, a style or a Pair component. Some
 * branches have side effects, such as posting PostedTask runnables to a Handler or calling
 * SemanticsActions helpers on a ResultCallback.
 */
package unnamed;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalAccessorScope;
import kotlin.jvm.functions.Function0;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import java.lang.invoke.VarHandle;
import kotlin.Unit;

public final class ActionFunction2 implements Function1 {
    /**
     * Picks the switch branch and never changes, so one instance always performs the same action.
     */
    public final byte kind;

    public ActionFunction2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object it) {
        // Kinds 0 to 27 run from invokeOther(), whose classes still have gaps; 28 and up run meanwhile.
        return this.kind < 28 ? invokeOther(it) : pairText(it);
    }

    private Object invokeOther(Object it) {
        Unit unit = UnitValue.INSTANCE;
        switch (this.kind) {
            case 0:
                StateSnapshot snapshot = (StateSnapshot) it;
                // Returns true unless a snapshot is present whose state is 2, so a null snapshot
                // also yields true.
                return !(snapshot != null && snapshot.state == 2);
            case 1:
                ResultCallback resultCallback = (ResultCallback) it;
                return unit;
            case 2:
                ResultCallback resultCallback2 = (ResultCallback) it;
                return unit;
            case 3:
                FilterItem filterItem = (FilterItem) it;
                // Accepts every item, whatever its contents.
                return Boolean.TRUE;
            case 4:
                return SlotKeys.resolve((SlotKey) it);
            case 5:
                return (StoredValue) it;
            case 6:
                CompositionLocalAccessorScope scope = (CompositionLocalAccessorScope) it;
                CompositionLocal configurationKey = CompositionLocals.localDefaultNone;
                scope.getClass();
                // The result of this first lookup is not used; the Resources returned come from
                // the Context resolved through localFirst.
                SharedDeviceMathUtils.resolveCompositionValue(scope, configurationKey);
                return ((Context) SharedDeviceMathUtils.resolveCompositionValue(scope, CompositionLocals.localFirst)).getResources();
            case 7:
                return SlotKeys.resolve((SlotKey) it);
            case 8:
                ResultCallback resultCallback4 = (ResultCallback) it;
                KPropertyLike[] kPropertyLikeArr3 = SemanticsActions.PROPERTIES;
                // Reports FLAG_SECONDARY to the callback, paired with Unit; kind 9 does the same
                // with FLAG_PRIMARY.
                resultCallback4.onResult(SemanticsKeys.FLAG_SECONDARY, unit);
                return unit;
            case 9:
                ResultCallback resultCallback5 = (ResultCallback) it;
                KPropertyLike[] kPropertyLikeArr4 = SemanticsActions.PROPERTIES;
                resultCallback5.onResult(SemanticsKeys.FLAG_PRIMARY, unit);
                return unit;
            // Kind 10 only checks that the argument is a non-null Long, because getClass throws
            // NullPointerException on null.
            case 10:
                ((Long) it).getClass();
                return unit;
            case 11:
                EventArg eventArg = (EventArg) it;
                return unit;
            case 12:
                RestartService service = (RestartService) it;
                Handler handler = service.getHandler();
                ServiceState serviceState = service.state;
                // Builds a kind-1 PostedTask aimed at the service's state and posts it to the
                // service's own Handler, so the work runs later on that handler rather than inside
                // invoke. The store-store fence orders the target write before post makes the task
                // visible to another thread.
                PostedTask restartTask = new PostedTask((byte) 1);
                restartTask.target = serviceState;
                VarHandle.storeStoreFence();
                handler.post(restartTask);
                return unit;
            case 13:
                ResultCallback resultCallback6 = (ResultCallback) it;
                return unit;
            case 14:
                EventArg eventArg2 = (EventArg) it;
                return unit;
            case 15:
                View view = (View) it;
                return unit;
            case 16:
                Function0 action = (Function0) it;
                action.getClass();
                Handler mainHandler = Handlers.MAIN;
                // Wraps the action in a kind-2 PostedTask and posts it to Handlers.MAIN, so the
                // action runs later on that handler's thread and not during invoke.
                PostedTask actionTask = new PostedTask((byte) 2);
                actionTask.target = action;
                VarHandle.storeStoreFence();
                mainHandler.post(actionTask);
                return unit;
            case 17:
                ResultCallback resultCallback7 = (ResultCallback) it;
                resultCallback7.getClass();
                SemanticsActions.describe(resultCallback7, "Auto mix");
                return unit;
            // Kind 18 returns false for any non-null byte array; a null array throws from
            // getClass.
            case 18:
                ((byte[]) it).getClass();
                return Boolean.FALSE;
            case 19:
                Element element = (Element) it;
                element.getClass();
                ComposeRuntime.invalidate(element);
                return unit;
            case 20:
                ((Element) it).reset();
                return unit;
            case 21:
                ((Disposer) it).dispose();
                return unit;
            case 22:
                EventArg eventArg3 = (EventArg) it;
                return unit;
            case 23:
                EventArg eventArg4 = (EventArg) it;
                return unit;
            case 24:
                Option option = (Option) it;
                // getClass forces a NullPointerException on a null option before the secondary
                // field is read; kind 25 does the same for primary.
                option.getClass();
                return option.secondary;
            case 25:
                Option option2 = (Option) it;
                option2.getClass();
                return option2.primary;
            case 26:
                CompositionLocalAccessorScope scope2 = (CompositionLocalAccessorScope) it;
                CompositionLocal contextKey = CompositionLocals.localFirst;
                scope2.getClass();
                Object style;
                // Chooses TvStyles.DEFAULT when the Context resolved through localFirst reports
                // the android.software.leanback system feature, and TouchStyles.DEFAULT otherwise.
                if (!((Context) SharedDeviceMathUtils.resolveCompositionValue(scope2, contextKey)).getPackageManager().hasSystemFeature("android.software.leanback")) {
                    Styles.INSTANCE.getClass();
                    style = TouchStyles.DEFAULT;
                } else {
                    style = TvStyles.DEFAULT;
                }
                return style;
            case 27:
                // Passes role 0 to SemanticsActions.setRole for this callback.
                SemanticsActions.setRole((ResultCallback) it, 0);
                return unit;
            default:
                return pairText(it);
        }
    }

    /** Kinds 28 and up: a Pair as text. */
    private Object pairText(Object it) {
        // Kind 28 returns only the second element. Any other kind that reaches here joins first
        // and second with one space, so Pair("A", 3) gives "A 3".
        switch (this.kind) {
            case 28:
                Pair pair = (Pair) it;
                pair.getClass();
                return pair.getSecond();
            default:
                Pair pair2 = (Pair) it;
                pair2.getClass();
                return pair2.getFirst() + " " + pair2.getSecond();
        }
    }
}
