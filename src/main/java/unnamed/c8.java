package unnamed;

import android.view.View;
import java.util.ArrayList;

/**
 * Ripple node. Presses draw a ripple through I0 once the node has a size (o0); until then they
 * wait in p0. Hover, focus and drag show the state layer l0, built on first use.
 */
public abstract class c8 {
    public boolean h0;
    public n90 k0;
    public boolean o0;
    public final Pending p0 = new Pending();
    public sw l0;
    public View view;

    public abstract void I0(my1 interaction);

    /** Presses received before the node had a size. */
    public static final class Pending {
        public final ArrayList<Object> items = new ArrayList<>();

        public final void a(Object interaction) {
            items.add(interaction);
        }
    }
}
