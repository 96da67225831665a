package unnamed;

/** Companion of {@link HotCue}. */
public final class HotCueCompanion {
}
