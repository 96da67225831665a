/*
 * Reports a fact about a Transition, selected by kind. Kind 0 checks for activity; other kinds
 * return derivedValue.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class TooltipEnabledCheck implements Function0 {
    public Transition tooltipState;
    public final byte kind;

    public TooltipEnabledCheck(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Transition tooltipState = this.tooltipState;
        switch (this.kind) {
            case 0:
                // True when the current and target states differ, a start time other than
                // Long.MIN_VALUE is set, or seeking is on.
                return !Objects2.areEqual(tooltipState.currentState.getValue(), tooltipState.targetState()) || tooltipState.startTime.getAsLong() != Long.MIN_VALUE || (Boolean) tooltipState.seeking.getValue();
            default:
                return tooltipState.derivedValue();
        }
    }
}
