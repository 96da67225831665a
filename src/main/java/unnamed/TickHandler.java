/*
 * A tick runnable that carries a kind byte; run reads the byte but does not branch on it.
 */
package unnamed;

public final class TickHandler implements TickRunnable {
    public final byte kind;

    public TickHandler(byte kind) {
        this.kind = kind;
    }

    private final void onStart() {

    }

    private final void onStop() {

    }

    @Override
    public final void run() {
        byte kind = this.kind;
    }

}
