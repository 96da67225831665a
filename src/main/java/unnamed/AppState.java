package unnamed;

import android.app.Application;
import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * Process-wide state: the application, the set being hosted or joined, and a link waiting to be
 * opened. TesseraApp.onCreate sets application before anything else.
 */
public final class AppState {
    public static final AppState INSTANCE = new AppState();

    public static Application application;

    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(
            SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault()));

    // The set this phone hosts, and the set it has joined as a guest.
    public static final MutableStateFlow hosting = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow activeHost = StateFlowKt.MutableStateFlow(null);

    // A payload link opened while no set was running, and the screen that handles it.
    public static final MutableStateFlow pendingPayload = StateFlowKt.MutableStateFlow(null);
    public static final MutableStateFlow pendingRoute = StateFlowKt.MutableStateFlow(null);

    public static Context context() {
        Application app = application;
        if (app != null) {
            return app;
        }
        Intrinsics.throwUninitializedPropertyAccessException("application");
        throw null;
    }

    // The library, built once on first use.
    public static final Lazy library = LazyKt.lazy(new LibraryFactory((byte) 14));

    public static LibraryCache library() {
        return (LibraryCache) library.getValue();
    }

    public static SetHandoverController handover() {
        return (SetHandoverController) hosting.getValue();
    }

    public static SessionHost sessionHost() {
        return (SessionHost) activeHost.getValue();
    }
}
