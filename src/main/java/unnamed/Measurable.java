package unnamed;

/** A child that measures itself within packed constraints (see Constraints). */
public interface Measurable {
    Placeable measure(long constraints);

    /** The id the child was given for its parent's layout to tell it apart; null for none. */
    default Object getLayoutId() {
        return null;
    }
}
