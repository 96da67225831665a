package unnamed;

/** Computes metadata overrides for a frame; compared by identity. */
public interface TransformFunction {
}
