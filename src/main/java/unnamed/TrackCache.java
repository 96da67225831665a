package unnamed;

import java.util.HashMap;

/** The tracks a guest has loaded for a handover offer, by the offer's deck entry; read under lock. */
public final class TrackCache {
    public final Object lock = new Object();
    public final HashMap<DeckSummary, AudioHandle> handles = new HashMap<>();
}
