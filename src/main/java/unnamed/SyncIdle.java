/*
 * One shared idle sync state whose toString gives "Idle".
 */
package unnamed;

/** No sync running. */
public final class SyncIdle implements ListeningSpec {
    public static final SyncIdle INSTANCE = new SyncIdle();

    @Override
    public final String toString() {
        return "Idle";
    }
}
