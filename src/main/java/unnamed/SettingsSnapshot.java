package unnamed;

import java.util.HashMap;
import java.util.LinkedHashMap;

/** Saved output roles and latency offsets (ms), keyed by output key. */
public final class SettingsSnapshot {
    public LinkedHashMap roles;
    public HashMap offsets;
}
