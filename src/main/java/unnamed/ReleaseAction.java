package unnamed;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ReleaseAction implements Function0 {
    public PositionController self;
    public int index;
    public MutableValue activeFlag;
    public MutableValue handleState;
    public final byte kind;
    // Kind 19, the LOOP button's release: its press job is stopped and the progress bar emptied.
    public kotlinx.coroutines.CoroutineScope scope;
    public MutableValue job;
    public AnimatedFloat progress;

    public ReleaseAction() {
        this((byte) 0);
    }

    public ReleaseAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (kind == 19) {
            kotlinx.coroutines.BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (coroutineScope, continuation) -> progress.animatable.snapTo(0.0F, continuation));
            return Unit.INSTANCE;
        }
        PositionController controller = this.self;
        int i = this.index;
        ValueState mutableState = this.handleState;
        ValueState mutableState2 = this.activeFlag;
        // Any running session is cancelled first, whatever the flag says.
        AudioSession audioSession = (AudioSession) mutableState.getValue();
        if (audioSession != null) {
            audioSession.cancel(null);
        }
        // Moves index i to 0 only when activeFlag is false; a null flag value throws.
        if (!((Boolean) mutableState2.getValue()).booleanValue()) {
            controller.moveTo(i, 0.0f, true, null);
        }
        return Unit.INSTANCE;
    }

}
