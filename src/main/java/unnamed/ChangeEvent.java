package unnamed;

/**
 * One interaction a SuspendingCollector emits (pressed, released, added, removed ...);
 * ScopedFlowLauncher counts them by kind.
 */
public interface ChangeEvent {
}
