package unnamed;

import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

/**
 * A set handed over to this device (DispatchTask 14): the group id (sessionId) and secret key it is
 * hosted under, the levels, the deck tracks, the invite tokens (blobs), the automix state (enabled,
 * label, extras) and what to call with the engine once the decks are loaded (listener).
 */
public final class Config2 {
    public byte[] sessionId;
    public byte[] secret;
    public Map<Integer, Float> settings;
    public Map<Deck, DeckTrack> tracks;
    public List<byte[]> blobs;
    public boolean enabled;
    public String label;
    public List extras;
    public Function1 listener;

    /** Loads the deck tracks into a new engine; attach is called with its handle. */
    public EngineSnapshot restoreEngine(Function1<Long, Object> attach) {
        return (EngineSnapshot) this.listener.invoke(attach);
    }
}
