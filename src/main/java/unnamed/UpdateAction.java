package unnamed;

/** Router thread tasks: 0 applies the first configuration, 1 (every second) refreshes the state with the engine's maintenance pass. */
public final class UpdateAction implements Runnable {
    public final byte kind;
    public AudioOutputRouter owner;

    public UpdateAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 0) {
            owner.pushConfiguration();
        } else {
            owner.refreshState(true);
        }
    }
}
