package unnamed;

import com.brariria.app.TesseraApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A single listener type whose byte kind selects the action.
 */
public final class TrackListener implements Function1 {
    public final byte kind;
    public TesseraApp owner;
    /** Kind 0: the channel of the badge whose semantics this block describes. */
    public AudioChannel2 channel;

    public TrackListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            default: {
                // A set link from the USB host is kept like an opened link: only while this phone
                // neither hosts nor has joined a set.
                if (AppState.hosting.getValue() == null && AppState.sessionHost() == null) {
                    AppState.pendingPayload.setValue(arg);
                    AppState.pendingRoute.setValue(AuthRoute.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
