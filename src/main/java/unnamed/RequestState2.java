package unnamed;

/**
 * The controller of a set handed over to this device, once made (DispatchTask 14); the callbacks
 * handed to its constructor (SessionState 14) see null until then.
 */
public final class RequestState2 {
    public volatile SetHandoverController value;
}
