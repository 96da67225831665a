/*
 * Lays out the soundboard as a full-width column of two rows, each with four equally weighted pad
 * buttons, followed by a volume slider. Each pad's lit state comes from values at its key, and its
 * press handler drives the deck's sound controls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import java.util.Map;

public final class EffectPanels {
    /**
     * The soundboard: eight pads, each playing its sound (SOUNDBOARD parameter 0 to 7) when pressed,
     * and the soundboard's volume (parameter 32).
     */
    public static void soundboard(Map values, DeckState state, Composer composer, int flags) {
        long accent = Palette.accent(ChannelType.SOUNDBOARD);
        Node.layout(composer, Columns.policy(Arrangements.spacedBy(8.0F), CacheKeys.START, composer, 0),
                SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
                    for (int row = 0; row < 2; row++) {
                        // first is computed once per row so the inner block sees a fixed start:
                        // row 0 holds pads 0 to 3, and row 1 holds pads 4 to 7.
                        int first = row * 4;
                        Node.layout(composer, Rows.policy(Arrangements.spacedBy(8.0F), CacheKeys.TOP, composer, 0),
                                SizeModifiers.fillMaxWidth(EmptyChainable.INSTANCE, 1.0F), () -> {
                                    for (int pad = first; pad < first + 4; pad++) {
                                        int key = LevelMath.key(ChannelType.SOUNDBOARD, pad);
                                        // A press sets the pad to 1, which plays its sound, and the release sets it back to 0.
                                        SoundToggleHandler toggle = new SoundToggleHandler((byte) 2);
                                        toggle.soundController = state.controls;
                                        toggle.soundId = pad;
                                        // Labels count from 1, so pad 0 reads "1"; a weight of 1
                                        // on each of the four pads splits the row evenly.
                                        DeckScreenUi.padButton(String.valueOf(pad + 1), accent, RowWeights.weight(1.0F), 48,
                                                Objects2.isValue((Float) values.get(key), 1.0F), false, 0, 0.0F, null, toggle, composer, 3072, 480);
                                    }
                                });
                    }
                    // The slider follows both rows and uses parameter 32, clear of the pad keys 0
                    // to 7.
                    DeckScreenUi.unitSlider(LevelMath.key(ChannelType.SOUNDBOARD, 32), values, state, accent, true, composer, 0);
                });
    }
}
