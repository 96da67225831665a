package unnamed;

/** A sink a suspended stream collect keeps across suspensions (FlowCollectContinuation.sink). */
public interface SinkHandle {
}
