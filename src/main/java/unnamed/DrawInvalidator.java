package unnamed;

import androidx.compose.ui.unit.TextUnitKt;

/** Text sizes for the labels that ActionFunction draws. */
public final class DrawInvalidator {
    private DrawInvalidator() {
    }

    /** value sp as a packed TextUnit. */
    public static long sp(int value) {
        return TextUnitKt.getSp(value);
    }
}
