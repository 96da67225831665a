package unnamed;

/** The drag ended without a stop velocity. */
public final class DragCancelledEvent extends oc0 {
    public static final DragCancelledEvent INSTANCE = new DragCancelledEvent();
}
