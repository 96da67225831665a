package unnamed;

/** Observes whether the app is in the foreground. */
public interface vm {
}
