/*
 * Builds DEFAULT_STATE once at class load by copying TextStyleSpec.DEFAULT with a centered
 * LineSpacingStyle, so every reader shares one instance.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final TextStyleSpec DEFAULT_STATE;

    static {
        LineSpacingStyle spacing = new LineSpacingStyle(SpacingAlignment.centered, 0, 0);
        TextStyleSpec base = TextStyleSpec.DEFAULT;
        StyleValue defaultValue = StyleDefaults.defaultValue;
        DEFAULT_STATE = TextStyleSpec.copy(base, 0L, null, null, 0L, 0L, spacing, 15204351);
    }
}
