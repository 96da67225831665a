package unnamed;

import java.util.List;

/**
 * BeatEffectPresets under the Beat FX controls' name: the beat lengths and the effect names.
 */
public final class BeatFxCatalog {
    public static final float[] beatLengths = BeatEffectPresets.beatDivisions;
    public static final List effectNames = BeatEffectPresets.effectNames;
}
