package unnamed;

/** A user interaction (press, hover, focus, drag) emitted to an interaction source. */
public interface a21 {
}
