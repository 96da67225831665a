/*
 * Compose lambda that calls Compositor.draw with its stored fields, flag passed as 1 or 0, and the
 * given Composer.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public final class ApplyRenderer implements Lambda2 {
    public Chainable chain;
    public long t0;
    public float scale;
    public long t1;
    public boolean flag;
    public float ratio;

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Throws NullPointerException if the second argument is null.
        p2.getClass();
        Compositor.draw(chain, t0, scale, t1, flag ? 1 : 0, ratio, composer, ExactValue.changedFlags(391));
        return UnitValue.INSTANCE;
    }
}
