package unnamed;

/** A shape slot of ComponentTokens; nothing fills or reads it yet. */
public final class l90 {
}
