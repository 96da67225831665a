package unnamed;

/** A job a suspended stream collect keeps across suspensions (FlowCollectContinuation.job). */
public interface JobHandle {
}
