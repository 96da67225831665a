package unnamed;

/** A grid section's options (TaskDispatcher2 kind 1). */
public class GridOptions {
}
