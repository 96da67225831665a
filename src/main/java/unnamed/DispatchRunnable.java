/*
 * Maps the stored frame with FrameMapper and passes the result to the target. Mode 0 calls
 * deliver, and any other mode calls forward.
 */
package unnamed;

public final class DispatchRunnable implements Runnable {
    public Frame2 argument;
    public DispatchTarget target;
    public final byte mode;

    public DispatchRunnable(byte mode) {
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                target.deliver(FrameMapper.map(argument));
                return;
            default:
                target.forward(FrameMapper.map(argument));
        }
    }
}
