package unnamed;

/** What SuspendingInputHandler 0 runs for: the task it joins before waiting 2 s. */
public class StatusHolder {
    public CompletableTask task;
}
