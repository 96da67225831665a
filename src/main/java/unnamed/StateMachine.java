package unnamed;

import java.util.HashSet;
import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * Function1 whose behaviour is selected by kind. Kind 4 is the listener of a set handed over to
 * this phone (Config2.restoreEngine, DispatchTask 14): first the guest session it came through,
 * second the decks' tracks, third the set's description, fourth what the session handed on. It
 * gives the new host's engine what to start from and calls its argument with the session's
 * receiver, which played the set until now.
 */
public final class StateMachine implements Function1 {
    public final byte kind;
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;

    public StateMachine(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object attach) {
        SessionHost takeover = (SessionHost) first;
        Map<Deck, TrackRecord> tracks = (Map<Deck, TrackRecord>) second;
        HandoverPayload set = (HandoverPayload) third;
        SessionArgs args = (SessionArgs) fourth;
        // The host's times are moved onto this phone's clock by the negated offset (µs).
        AudioInput input = new AudioInput();
        input.bytes = args.audio;
        input.rate = set.position / 1000000.0 * set.tempo / 60.0;
        input.offset = (set.startedAt + args.delay) / 1000L;
        input.gain = set.position / 1000000.0;
        input.pan = set.tempo;
        input.loaded = CompletableDeferredKt.CompletableDeferred(null);
        EngineSnapshot snapshot = new EngineSnapshot();
        snapshot.decks = tracks;
        // Every deck stays silent until the engine has started from the handed-over audio.
        snapshot.heldDecks = new HashSet<>(tracks.keySet());
        snapshot.state = input;
        snapshot.output = takeover.engine.snapshotSettings();
        ((Function1) attach).invoke(takeover.networkMonitor.receiver);
        return snapshot;
    }
}
