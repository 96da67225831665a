package unnamed;

// Holder for arbitrary value
public final class ValueHolder {
    /**
     * Mutable slot that may hold null; reads and writes are unsynchronized.
     */
    public Object value;

    /** The animatable a curved input value is snapped to (ValueEmitter). */
    public androidx.compose.animation.core.Animatable animated;
}
