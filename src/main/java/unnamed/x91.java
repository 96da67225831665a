/*
 * Coroutine body that reloads the selected set's tracks. It clears setTracks, stops if no set id
 * is selected, and otherwise calls viewModel.executeToken. A value, or any non-cancellation
 * exception from that call, is stored in setTracks wrapped in a k42, either straight away or after
 * resuming at label 1.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Loads the chosen set's tracks into setTracks: null while loading or with no set chosen, then a k42. */
public final class x91 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SetViewState viewModel;
    public final MutableState setTracks;
    public final State selectedSetId;
    public int label;

    public x91(SetViewState viewModel, MutableState setTracks, State selectedSetId, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.setTracks = setTracks;
        this.selectedSetId = selectedSetId;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new x91(viewModel, setTracks, selectedSetId, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((x91) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            String id = (String) selectedSetId.getValue();
            // Cleared before the id check, so a deselected set leaves null and a new selection
            // shows nothing until its load ends.
            setTracks.setValue(null);
            if (id == null) {
                return Unit.INSTANCE;
            }
            // Set before the call. If executeToken suspends, the resumption enters with label 1
            // and goes straight to the check below with the resumed result.
            label = 1;
            try {
                result = viewModel.executeToken(id, this);
            } catch (CancellationException e) {
                throw e;
            } catch (Exception e) {
                // Any other exception becomes a failure value, so it is stored through the same
                // path as a successful result.
                result = ResultKt.createFailure(e);
            }
            if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        if (k42.b(result) instanceof CancellationException) {
            throw (CancellationException) k42.b(result);
        }
        // A value and a failure from the catch above are both stored, each wrapped in the same
        // way.
        setTracks.setValue(new k42(result));
        return Unit.INSTANCE;
    }
}
