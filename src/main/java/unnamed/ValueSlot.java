package unnamed;

/** A slot that holds one value (ValueHolder3). */
public interface ValueSlot {
}
