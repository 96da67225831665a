package unnamed;

/** A node's focus as its focus listeners see it. */
public interface FocusStatus {
}
