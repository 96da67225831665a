package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The automix switch: a chip that shows checked and turns automix on or off with onClick. */
public final class md {

    public static void a(boolean checked, Function1 onCheckedChange, Function0 onClick, Composer composer, int flags) {
        Function2<Composer, Integer, Unit> label = (c, f) -> {
            TextViews.text("Automix", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 1, 1, null, c, 0, 0, 0);
            return Unit.INSTANCE;
        };
        Chips.filterChip(checked, onClick, label, null, true, null,
                ChipStyles.colors(Palette.textSecondary, Palette.accent, Palette.onAccent, composer), null, null, composer, 0);
    }
}
