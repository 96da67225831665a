package unnamed;

/** Library sign-in state: a sign-in was started and waits for its callback or claim. */
public final class SigningIn {
    public static final SigningIn INSTANCE = new SigningIn();

    @Override
    public String toString() {
        return "SigningIn";
    }
}
