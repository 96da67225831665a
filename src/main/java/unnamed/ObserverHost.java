package unnamed;

/** What a ResumeCallback observes; removeObserver stops the callbacks to it. */
public interface ObserverHost {
    void removeObserver(ResumeCallback observer);
}
