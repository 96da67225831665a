package unnamed;

/** A state value read through getValue (ReleaseAction's session and flag); MutableValue is one. */
public interface ValueState {
    Object getValue();
}
