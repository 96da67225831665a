/*
 * Static tables: eleven effect display names in a fixed order and eight beat divisions from 1/16
 * up to 8, each double the one before.
 */
package unnamed;

import java.util.List;

public abstract class BeatEffectPresets {
    public static final List effectNames;
    public static final float[] beatDivisions;

    static {
        effectNames = kotlin.collections.CollectionsKt.listOf(new String[]{"Stutter", "Mute", "Beat repeat", "Reverse", "Trans", "Flanger", "Phaser", "Echo", "Delay", "Vinyl break", "Helix"});
        // Index order matters to callers that pick a division by position.
        beatDivisions = new float[]{0.0625f, 0.125f, 0.25f, 0.5f, 1.0f, 2.0f, 4.0f, 8.0f};
    }
}
