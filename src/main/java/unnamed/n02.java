package unnamed;

/** A colour slot of ComponentTokens; nothing fills or reads it yet. */
public final class n02 {
}
