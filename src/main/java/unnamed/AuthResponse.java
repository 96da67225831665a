package unnamed;

/**
 * What the console answers to a token exchange or claim, and what is kept of a sign-in: the
 * bearer token, its expiry in epoch milliseconds and the account.
 */
public final class AuthResponse {
    public static final AuthResponseSerializer Companion = AuthResponseSerializer.INSTANCE;
    public String token;
    public long expiresAt;
    public Account account;

    public AuthResponse(String token, long expiresAt, Account account) {
        this.token = token;
        this.expiresAt = expiresAt;
        this.account = account;
    }
}
