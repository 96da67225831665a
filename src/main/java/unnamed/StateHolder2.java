/*
 * Holds three observable states: expanded starts false, and current and initial both start from
 * the given value.
 */
package unnamed;
import androidx.compose.runtime.MutableState;

public final class StateHolder2 {

    public MutableState expanded = ExactValue.mutableStateOf(Boolean.FALSE);
    public final MutableState currentState;
    public final MutableState initialState;

    public StateHolder2(final Object initialValue) {
        MutableState mutableStateOf = ExactValue.mutableStateOf(initialValue);
        this.currentState = mutableStateOf;
        // These are separate states, so changing current leaves initial unchanged.
        this.initialState = ExactValue.mutableStateOf(initialValue);
    }
}
