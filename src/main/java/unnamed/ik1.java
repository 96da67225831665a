package unnamed;

/**
 * A source that interactions are emitted to (a press, then its release); a emits one, suspending the
 * continuation (typed Object, as the state machines that call it hand it).
 */
public interface ik1 {
    Object a(a21 interaction, Object continuation);
}
