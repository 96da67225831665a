package unnamed;
import kotlinx.coroutines.Job;

/**
 * Both fields are final and set only by the constructor.
 */
public final class ServicePair {
    public final InputMode first;
    public final Job second;

    public ServicePair(InputMode first, Job second) {
        this.first = first;
        this.second = second;
    }
}
