package unnamed;

import java.util.List;
import kotlin.coroutines.Continuation;

/** Where output events go (a device or a host); handle takes a batch and may suspend. */
public interface EventSink {
    Object handle(List events, Continuation continuation);
}
