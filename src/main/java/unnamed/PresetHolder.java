/*
 * Holds two shared VerticalLine presets, each built once from its factory singleton.
 */
package unnamed;

public abstract class PresetHolder {
    public static final VerticalLine primaryPreset;
    public static final VerticalLine secondaryPreset;

    static {
        primaryPreset = new VerticalLine(PrimaryPresetFactory.INSTANCE);
        secondaryPreset = new VerticalLine(SecondaryPresetFactory.INSTANCE);
    }
}
