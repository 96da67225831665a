package unnamed;

import java.util.List;

/**
 * The soundboard's sounds: its eight pads, SOUNDBOARD parameters 0 to 7 (EffectPanels.soundboard),
 * each played by the engine as sound i (CommandTask kind 22).
 */
public final class SoundboardBank {
    public static final List<Integer> sounds = List.of(0, 1, 2, 3, 4, 5, 6, 7);

    private SoundboardBank() {
    }
}
