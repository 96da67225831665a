/*
 * Runnable that hands the consumer a SurfaceResult for the stored surface: code 2 for kind 0, 3
 * for kind 1 and 4 for any other kind.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceDispatchTask implements Runnable {

    public final byte kind;
    public ResultConsumer consumer;
    public Surface surface;

    public SurfaceDispatchTask(byte kind) {
        super();
        this.kind = kind;
    }

    @Override
    public final void run() {
        // consumer must be set before run; a null consumer throws NullPointerException.
        switch (this.kind) {
            case 0: {
                this.consumer.accept(SurfaceResult.of(2, this.surface));
                return;
            }
            case 1: {
                this.consumer.accept(SurfaceResult.of(3, this.surface));
                return;
            }
            default: {
                this.consumer.accept(SurfaceResult.of(4, this.surface));
                return;
            }
        }
    }

}
