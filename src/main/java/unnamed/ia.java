package unnamed;

/**
 * A future's resolver (CameraX's CallbackToFutureAdapter.Resolver): x is handed the future's
 * completer and returns a label for the future.
 */
public interface ia {
    Object x(jm completer);
}
