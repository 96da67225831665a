package unnamed;

/**
 * A chain node that adds semantics properties (the same as SemanticsProvider): e0 writes them into
 * the receiver, h0 says whether they replace the descendants' properties, k0 whether the
 * descendants' are merged in.
 */
public interface ua2 extends SemanticsProvider {
    void e0(eb2 receiver);

    boolean h0();

    boolean k0();

    @Override
    default boolean mergesDescendants() {
        return k0();
    }

    @Override
    default void applySemantics(ResultCallback receiver) {
        e0(receiver instanceof eb2 ? (eb2) receiver : receiver::onResult);
    }
}
