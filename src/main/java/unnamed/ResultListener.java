package unnamed;

public interface ResultListener extends LifecycleEventSource {
    /**
     * Receives each lifecycle event of the owner it observes.
     */
    public void onResult(LifecycleOwner owner, LifecycleEvent event);
}
