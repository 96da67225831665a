package unnamed;

/** A child that measures itself within packed constraints (see Constraints). */
public interface Measurable {
    Placeable measure(long constraints);
}
