package unnamed;

import java.security.SecureRandom;

/** The one random source for secret bytes (DispatchLambda kind 2 fills arrays from it). */
public final class RandomBytes {
    public static final SecureRandom random = new SecureRandom();
}
