package unnamed;

/** A callback kept per camera output config (MixedHelper as CallbackRegistry); its calls are not written yet. */
public interface SessionAcquirer {
    /** The output at index is ready (result null when it was dropped). */
    void complete(int index, Object result);
}
