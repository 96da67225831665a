/*
 * Hands the stored payload to the stored receiver when run. Both fields must be set before run,
 * because run reads them with no null check.
 */
package unnamed;

public final class CallbackRunnable implements Runnable {
    public Payload data;
    public CallbackTarget receiver;
    public final byte mode;
    public CallbackRunnable(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode){
            case 0:
                receiver.accept(data);
                return;
            default:
                receiver.accept(data);
        }
    }
}
