package unnamed;
import kotlin.coroutines.CoroutineContext;

public final class ElementBuffer {

    // Parallel arrays for element storage
    public MarkedElement[] elements;
    public Object[] values;
    /**
     * Nothing in this class ties count to either array's length.
     */
    public int count;
    public CoroutineContext descriptor;
}
