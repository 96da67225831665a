package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** A composable's restart: runs it again with the arguments kept in first and second; kind picks which. */
public final class SwitchLambda implements Function2 {
    public final byte kind;
    public Object first;
    public Object second;
    public int changed;

    public SwitchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composer, Object ignored) {
        switch (kind) {
            default:
                SoundPanels.showDeviceOutput((ListeningSpec) first, (Function0) second, (Composer) composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
