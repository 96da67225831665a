package unnamed;

/** An entry a tz1 gives. */
public interface gj0 {
}
