package unnamed;

/** The source a pointer-input element listens to; elements compare it by identity. */
public final class InputSource {
}
