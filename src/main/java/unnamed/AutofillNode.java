package unnamed;

/** A node that takes part in autofill. */
public interface AutofillNode {
}
