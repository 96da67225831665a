/*
 * Base for insets processors, which are given an order, optional attach and detach hooks, and
 * required insets and animation-start handling.
 */
package unnamed;

import java.util.List;

public abstract class InsetsProcessor {

    public final int order;

    /**
     * The default attach and detach hooks do nothing, so subclasses only override the ones they
     * need.
     */
    public void onAttach(final FrameHolder frame) {}

    public abstract WindowInsetsCompat processInsets(final WindowInsetsCompat insets, final List types);

    public abstract Result onAnimationStart(final FrameHolder frame, final Result settings);

    public void onDetach() {}

    public InsetsProcessor(final int order) {
        this.order = order;
    }
}
