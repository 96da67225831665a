/*
 * Shared singleton marking the idle state; it prints as Idle().
 */
package unnamed;

public final class IdleState extends ScopeKt {

    public static final IdleState INSTANCE = new IdleState();

    @Override
    public String toString() {
        return "Idle()";
    }
}
