package unnamed;

import java.util.ArrayList;

/** Config callbacks told together, in order (TaskDispatcher2's other kinds). */
public final class CallbackGroup {
    public final ArrayList children = new ArrayList();
}
