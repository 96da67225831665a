/*
 * A singleton Function0 whose invoke returns the color built from Color.Black.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class DefaultValueProvider implements Function0 {
    public static final DefaultValueProvider INSTANCE = new DefaultValueProvider();

    public final Object invoke() {
        return Color.fromLong(Color.Black);
    }
}
