package unnamed;

/**
 * An entry added to an ObserverHolder's entries: the callback it runs, the holder's enabled flag
 * as it was when added, the holder, and whether it is still active.
 */
public class ObserverEntry {
    public OnBackPressedCallbackInfo callback;
    public boolean enabled;
    public ObserverHolder holder;
    public boolean active;
}
