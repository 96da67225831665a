package unnamed;

/** A callback kept per camera output config (MixedHelper as CallbackRegistry); its calls are not written yet. */
public interface SessionAcquirer {
}
