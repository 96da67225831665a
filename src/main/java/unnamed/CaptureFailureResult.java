/*
 * Holds one camera2 capture failure with its sequence id and dropped flag; o returns the failure
 * only for the CaptureFailure class key, and null for any other key.
 */
package unnamed;

import android.hardware.camera2.CaptureFailure;

public final class CaptureFailureResult implements q32 {
    public boolean dropped;
    public CaptureFailure failure;
    public int sequenceId;

    @Override
    public final boolean C() {
        return this.dropped;
    }

    @Override
    public final int E() {
        return this.sequenceId;
    }

    @Override
    public final Object o(nx kClass) {
        if (kClass.equals(r22.a(CaptureFailure.class))) {
            return this.failure;
        }
        return null;
    }
}
