package unnamed;

/** Library sign-in state: signed in as account. */
public final class SignedIn {
    public Account account;

    @Override
    public String toString() {
        return "SignedIn(account=" + account + ")";
    }
}
