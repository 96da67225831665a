package unnamed;

import androidx.compose.runtime.Composer;

/** n clips a modifier to a shape; g lays out the square that shows a sign-in URL's QR code. */
public final class j21 {

    public static Chainable n(Chainable modifier, ShapeHolder shape) {
        return LogConfig.clip(modifier, shape);
    }

    public static void g(String url, Chainable modifier, Composer composer, int flags) {
        ModifierElement square = new ModifierElement(16, 1.0F);
        Node.layout(composer, null, modifier.then(square), () -> {
        });
    }
}
