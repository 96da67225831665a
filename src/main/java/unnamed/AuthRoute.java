package unnamed;

/**
 * The route to the screen that handles a pending link payload (AppState.pendingRoute).
 */
public final class AuthRoute {
    public static final AuthRoute INSTANCE = new AuthRoute();

    @Override
    public final String toString() {
        return "AuthRoute";
    }
}
