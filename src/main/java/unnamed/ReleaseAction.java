/*
 * Release callback for one controller index. It cancels the job held in handleState, if any, and
 * then moves index to 0 unless activeFlag holds true.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Job;

public final class ReleaseAction implements Function0 {
    public PositionController self;
    public int index;
    public MutableValue activeFlag;
    public MutableValue handleState;

    @Override
    public final Object invoke() {
        PositionController controller = this.self;
        int i = this.index;
        ValueState mutableState = this.handleState;
        ValueState mutableState2 = this.activeFlag;
        Job audioSession = (Job) mutableState.getValue();
        if (audioSession != null) {
            audioSession.cancel(null);
        }
        // activeFlag must hold a Boolean; a null value throws NullPointerException here.
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            controller.moveTo(i, 0.0f, true, null);
        }
        return Unit.INSTANCE;
    }

}
