/*
 * A shared idle state that has no source update and prints as Idle.
 */
package unnamed;

public final class IdleState2 implements Resolvable {

    public static final IdleState2 INSTANCE = new IdleState2();

    @Override
    public final UpdateInfo getSource() {
        return null;
    }

    @Override
    public final String toString() {
        return "Idle";
    }
}
