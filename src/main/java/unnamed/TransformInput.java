package unnamed;

/**
 * The key a Transformer2 looks its parts up by; adds no members.
 */
public interface TransformInput {
}
