package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * The host screen's sound sheet (kind 0): this device's outputs T from the deck controller W's
 * router, each with its role and latency offset, and the set X's acoustic sync (its castController) with
 * its Sync button (SoundPanels.showSoundScreen).
 */
public final class DeckSheetContent implements Function2<Composer, Integer, Unit> {
    public final byte kind;
    public State T;
    public State U;
    public State V;
    public DeckController W;
    public SetHandoverController X;

    public DeckSheetContent(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer flags) {
        AudioOutputRouter router = W.getEventSink();
        // The router's bound setters: kind 3 sets an output's role, kind 4 its offset (shown in ms).
        Function2 onToggle = new SwitchFunction(2, router, AudioOutputRouter.class,
                "setRole", "setRole(Ljava/lang/String;Lunnamed/AudioChannel2;)V", 0, (byte) 3);
        Function2 onSetLatency = new SwitchFunction(2, router, AudioOutputRouter.class,
                "setOffset", "setOffset(Ljava/lang/String;I)V", 0, (byte) 4);
        PlaybackEngine sync = X.getCastController();
        State syncState = SnapshotStateKt.collectAsState(sync.state, null, composer, 0, 1);
        Function0 start = new BoundMethodReference(0, sync, PlaybackEngine.class, "start", "start()V", 0, (byte) 10);
        SoundPanels.showSoundScreen((List) T.getValue(), onToggle, onSetLatency, Boolean.TRUE, null, (ListeningSpec) syncState.getValue(), start,
                composer, 0, 16);
        return Unit.INSTANCE;
    }
}
