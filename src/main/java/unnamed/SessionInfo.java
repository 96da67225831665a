package unnamed;

/** What the host told a guest's connection about the set; joins with the host's messages, not written yet. */
public final class SessionInfo {
}
