package unnamed;

import androidx.compose.runtime.Composer;

/** A Spacer of the modifier's size under its renamed name. */
public final class yx1 {

    public static void b(Composer composer, Chainable modifier) {
        Node.layout(composer, null, modifier, () -> {
        });
    }
}
