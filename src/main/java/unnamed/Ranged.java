package unnamed;

/** A range of values, such as a LongRange. */
public interface Ranged {
}
