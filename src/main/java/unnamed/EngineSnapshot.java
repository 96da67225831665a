package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * The engine of a set handed over to this device, as Config2.restoreEngine gives it: the decks with
 * their loaded tracks, the decks kept silent, the audio the take-over starts from and the output
 * settings.
 */
public final class EngineSnapshot {
    public Map<Deck, TrackRecord> decks;
    public Set<Deck> heldDecks;
    public AudioInput state;
    public SettingsSnapshot output;
}
