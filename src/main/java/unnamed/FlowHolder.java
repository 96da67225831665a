package unnamed;

/** A state value the UI code reads (a collected flow or a snapshot state); MutableValue is one. */
public interface FlowHolder {
    Object getValue();
}
