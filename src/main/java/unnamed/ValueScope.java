package unnamed;

/** The receiver of ActionFunction's default kind, a (Float, Float) callback that does nothing with them. */
public interface ValueScope {
}
