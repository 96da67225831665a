package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Kind 22: runs SoundPanels.showLatency again with the same state. */
public final class ManagerLink implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public LatencyState state;
    /** Kind 11: the connection whose channel registry this listens for. */
    public StreamConnection target;

    public ManagerLink(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        SoundPanels.showLatency(state, composer, 1);
        return Unit.INSTANCE;
    }
}
