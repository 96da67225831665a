package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** A process-wide state; LibraryFactory kind 22 resets it to DefaultState. */
public final class AppServices {
    public static final AppServices INSTANCE = new AppServices();
    public static final MutableStateFlow state = StateFlowKt.MutableStateFlow(DefaultState.INSTANCE);
}
