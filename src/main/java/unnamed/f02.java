package unnamed;

import androidx.compose.runtime.Composer;

/** A progress ring: a circle outlined in the color, stroke wide. */
public final class f02 {

    public static void a(Chainable modifier, long color, float stroke, long trackColor, int cap, float gap, Composer composer, int flags) {
        Node.layout(composer, null, ModifierUtils.border(modifier, stroke, color, Dimens.rounded(1000.0F)), () -> {
        });
    }
}
