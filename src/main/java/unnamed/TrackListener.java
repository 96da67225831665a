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
    /** Kind 1: the deck controls the key menu's pick and the waveform's seek go to. */
    public DeckState state;

    public TrackListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 1: {
                // A key menu pick (KeySelection): the channel and the shift in semitones, set as
                // the deck's key shift level. The waveform's seek (a Float, the fraction of the
                // track) is set as the deck's seek level.
                KeyValue pick = (KeyValue) arg;
                if (pick.second instanceof Integer) {
                    state.setLevel(LevelMath.key((ChannelType) pick.first, 9), ((Integer) pick.second).floatValue());
                } else {
                    state.setLevel(LevelMath.key((ChannelType) pick.first, 7), (Float) pick.second);
                }
                return Unit.INSTANCE;
            }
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
