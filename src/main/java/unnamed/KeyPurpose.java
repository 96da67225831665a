/*
 * The uses a key can be limited to, with ANY as the catch-all.
 */
package unnamed;

public enum KeyPurpose {
    AGREEMENT,
    ENCRYPTION,
    DECRYPTION,
    KEYGEN,
    SIGNING,
    VERIFYING,
    AUTHENTICATION,
    VERIFICATION,
    PRF,
    ANY;

    private KeyPurpose() {
    }
}
