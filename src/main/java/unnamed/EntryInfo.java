package unnamed;

/** The entry a config supplier hands out. */
public final class EntryInfo {
}
