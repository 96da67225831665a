package unnamed;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The role an output plays (com.brariria.link.AudioBus): MAIN carries the mix, CUE the headphone cue. CUE is the
 * secondary bus, kind 1 on the wire and the role flag in the engine's output configuration.
 */
public enum AudioChannel2 {
    MAIN("Main", false),
    CUE("Cue", true);

    public static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    // The enum's companion, as StreamConnection.onDatagram names it while it looks a kind up.
    public static final PolicyKind Companion = new PolicyKind((byte) 26);

    public final String displayName;
    public final boolean secondary;
    public final boolean flagged;
    public final boolean nativeFlag;

    AudioChannel2(String displayName, boolean secondary) {
        this.displayName = displayName;
        this.secondary = secondary;
        this.flagged = secondary;
        this.nativeFlag = secondary;
    }
}
