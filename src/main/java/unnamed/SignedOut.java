package unnamed;

/** Library sign-in state: no account; also where a failed or cancelled sign-in ends. */
public final class SignedOut {
    public static final SignedOut INSTANCE = new SignedOut();

    @Override
    public String toString() {
        return "SignedOut";
    }
}
