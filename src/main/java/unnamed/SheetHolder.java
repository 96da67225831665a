package unnamed;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A bottom sheet's state: its anchored state and the specs it expands, collapses and settles with.
 * As the TaskService a SuspendTask runs, load partially expands the sheet, refresh hides it, reset
 * expands it and save shows it (partially expanded when it has that anchor); the sheet moves at once.
 */
public final class SheetHolder implements TaskService {
    public SheetState state;
    public AnimationSpec expandSpec;
    public AnimationSpec collapseSpec;
    public AnimationSpec settleSpec;

    public SheetHolder(SheetState state) {
        this.state = state;
    }

    private Object moveTo(SheetValue value) {
        ((MutableState) state.expanded).setValue(value);
        return Unit.INSTANCE;
    }

    @Override
    public Object load(Continuation<? super Unit> completion) {
        return moveTo(SheetValue.PartiallyExpanded);
    }

    @Override
    public Object refresh(Continuation<? super Unit> completion) {
        return moveTo(SheetValue.Hidden);
    }

    @Override
    public Object save(Continuation<? super Unit> completion) {
        boolean partial = state.getStates() != null && state.getStates().valueMap.containsKey(SheetValue.PartiallyExpanded);
        return moveTo(partial ? SheetValue.PartiallyExpanded : SheetValue.Expanded);
    }

    @Override
    public Object reset(Continuation<? super Unit> completion) {
        return moveTo(SheetValue.Expanded);
    }
}
