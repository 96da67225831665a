/*
 * Supplies a Style for a Compose composition. It returns the shared DEFAULT when both inputs equal
 * their defaults, and otherwise keeps one Style in the composer's remembered slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class CachedStyles {
    public static final Style DEFAULT = new Style(ComposeUtils.DEFAULT_OBSERVER, CacheKeys.DEFAULT);

    public static final Style rememberStyle(Object modifier, VerticalAlignment padding, Composer composer, int i) {
        boolean z;
        if (modifier.equals(ComposeUtils.DEFAULT_OBSERVER) && padding.equals(CacheKeys.DEFAULT)) {
            composer.startReplaceGroup(-1073830487);
            composer.endReplaceGroup();
            return DEFAULT;
        }
        composer.startReplaceGroup(-1073779616);
        // Bit groups of i carry each argument's changed state, modifier in the low bits and
        // padding in the next group. A new Style is built when either argument counts as changed
        // or nothing has been remembered yet.
        int i2 = i & 14;
        if ((i2 ^ 6) <= 4 || !composer.changed(modifier)) {
            z = (i2 & 6) == 4;
        } else {
            z = true;
        }
        int i3 = i & 112;
        boolean z2 = z | ((i3 ^ 48) > 32 && composer.changed(padding)) || (i & 48) == 32;
        Object rememberedValue = composer.rememberedValue();
        if (z2 || rememberedValue == ComposerCompanion.defaultSpec) {
            rememberedValue = new Style(modifier, padding);
            composer.updateRememberedValue(rememberedValue);
        }
        Style style = (Style) rememberedValue;
        composer.endReplaceGroup();
        return style;
    }
}
