package unnamed;

/** The lifecycle source a ResumeCallback is told resumed. */
public interface LifecycleSource {
}
