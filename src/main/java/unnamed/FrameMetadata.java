/*
 * Wraps one camera CaptureResult together with the id of the camera that produced it, and answers
 * typed metadata requests from it. Callers pass a class reference and get back either the wrapped
 * result or null. toString names the camera and the frame number.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

public final class FrameMetadata implements MetadataSource, MetadataKeyed {

    public final CaptureResult captureResult;
    public final String cameraId;

    public FrameMetadata(final CaptureResult captureResult, final String cameraId) {
        // Calling getClass throws NullPointerException for a null argument here, before any field
        // is set.
        captureResult.getClass();
        cameraId.getClass();
        this.captureResult = captureResult;
        this.cameraId = cameraId;
    }

    @Override
    public final Object getMetadata(final ClassReferenceImpl tClass) {
        // Requests for CaptureResult return the wrapped result; requests for TotalCaptureResult
        // return it only when it is a total result; any other class returns null.
        if (tClass.equals(ClassRefs.of(CaptureResult.class))) {
            this.captureResult.getClass();
            return this.captureResult;
        } else {
            if (tClass.equals(ClassRefs.of(TotalCaptureResult.class))) {
                CaptureResult result = this.captureResult;

                // A plain CaptureResult that is not a TotalCaptureResult falls through to null.
                if (result instanceof TotalCaptureResult) {
                    return result;
                }
            }

            return null;
        }
    }

    @Override
    public final String toString() {
        return "FrameMetadata(camera: " + CameraId.withPrefix(this.cameraId) + ", frameNumber: " + this.captureResult.getFrameNumber() + ")";
    }
}
