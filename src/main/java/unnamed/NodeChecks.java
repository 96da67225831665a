package unnamed;

/**
 * The node companion that composables touch before emitting a Node.
 */
public final class NodeChecks {
    public static final NodeChecks INSTANCE = new NodeChecks();
}
