package unnamed;

/**
 * A host's request that this guest take hosting over (SessionHost.startSession); what it carries
 * joins with the handover messages, which are not written yet.
 */
public final class HostConfig {
}
