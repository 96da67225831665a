/*
 * Builds a PKCE-style connect URL from the stored code verifier and state. buildConnectUrl hashes
 * the verifier into an S256 challenge and reduces the device name to letters, digits and spaces.
 * It then joins challenge, state and device as a query onto the base address.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class AuthUrlBuilder {
    public static final SecureRandom RANDOM = new SecureRandom();
    /**
     * Only its SHA-256 digest leaves this class; the verifier text itself never appears in the
     * URL.
     */
    public final String codeVerifier;
    public final String state;

    public AuthUrlBuilder(String codeVerifier, String state) {
        this.codeVerifier = codeVerifier;
        this.state = state;
    }

    public final String buildConnectUrl(String base, String deviceName) {
        try {
            // S256 challenge: unpadded base64url of the SHA-256 of the code verifier
            String codeChallenge = Base64.getUrlEncoder().withoutPadding()
                    .encodeToString(MessageDigest.getInstance("SHA-256")
                            .digest(this.codeVerifier.getBytes(Charsets.UTF_8)));
            // Keeps only letters, digits and plain spaces, so "Pixel-7 (Pro)" becomes "Pixel7
            // Pro"; isLetterOrDigit also accepts non-ASCII letters.
            int size = deviceName.length();
            StringBuilder filtered = new StringBuilder();
            for (int idx = 0; idx < size; ++idx) {
                char charAt = deviceName.charAt(idx);
                if (Character.isLetterOrDigit(charAt) || charAt == ' ') {
                    filtered.append(charAt);
                }
            }
            // Trims outer spaces and then keeps at most the first 40 characters, so trimming
            // happens before the length cut.
            String processed = StringsKt.take(StringsKt.trim((CharSequence) filtered.toString()).toString(), 40);
            // A name made only of dropped characters, such as "---", trims to empty and falls back
            // to "Android".
            if (processed.length() == 0) {
                processed = "Android";
            }
            // Pairs are always in the order challenge, state, device and are joined with "&", with
            // no prefix or suffix; a limit of -1 means no truncation.
            String query = CollectionsKt.joinToString(CollectionsKt.listOf(new Pair[]{new Pair("challenge", codeChallenge),
                    new Pair("state", this.state), new Pair("device", processed)}), "&", "", "", -1, "...", new TransformLambda((byte) 8));
            // trimEnd strips every trailing slash, so a base with or without a trailing slash gets
            // exactly one slash before connect.
            return StringsKt.trimEnd(base, new char[]{'/'}) + "/connect?" + query;
        } catch (Throwable thrown) {
            // A checked NoSuchAlgorithmException from MessageDigest leaves this method unwrapped,
            // although the method does not declare it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
