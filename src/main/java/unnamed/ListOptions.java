package unnamed;

/** A list section's options (TaskDispatcher2 kind 0). */
public class ListOptions {
}
