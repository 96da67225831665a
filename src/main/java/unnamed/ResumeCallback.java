package unnamed;

/** Told when a lifecycle source resumes (ResumeObserver). */
public interface ResumeCallback {
    void onResume(LifecycleSource source);
}
