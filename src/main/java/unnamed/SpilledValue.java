package unnamed;

/** A value ResumeContinuation keeps across a suspension of the step it resumes. */
public interface SpilledValue {
}
