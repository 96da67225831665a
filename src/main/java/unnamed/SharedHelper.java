package unnamed;

/** The shared instance PolicyKind keeps (PolicyKind.SHARED_HELPER); nothing reads it yet. */
public final class SharedHelper {
}
