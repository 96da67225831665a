package unnamed;

import java.util.List;

/**
 * Stem settings read once from the stems.json asset (StemConfigLoader); count, scale and the
 * stem entries.
 */
public final class StemConfig {
    public static final StemConfigLoader Companion = new StemConfigLoader();
    public static volatile StemConfig instance;
    public int count;
    public float scale;
    public List entries;
}
