package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class ChipStyles {
    public static final float HEIGHT = 32.0F;
    // The color text takes when it is given none, set by the chip around it.
    public static final ProvidableCompositionLocal CONTENT_COLOR = CompositionLocalKt.staticCompositionLocalOf(() -> ColorValue.WHITE);

    public static ChipColors colors(long label, long selectedContainer, long selectedLabel, Composer composer) {
        return new ChipColors(label, selectedContainer, selectedLabel);
    }
}
