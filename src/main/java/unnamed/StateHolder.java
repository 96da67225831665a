/*
 * Pairs an input mode with a coroutine Job; both are mutable.
 */
package unnamed;
import kotlinx.coroutines.Job;

public final class StateHolder {
    public InputMode primary;
    public Job secondary;
}
