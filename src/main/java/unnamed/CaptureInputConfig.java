/*
 * Value holder for a capture input: its size, input and output formats, a virtual-camera flag and
 * two processing edges. equals and hashCode use exactly those six fields, so configs that differ
 * only in the three SurfaceOutput fields compare equal.
 */
package unnamed;

import android.util.Size;

import java.util.ArrayList;

public final class CaptureInputConfig {

    public Size size;
    public int inputFormat;
    public ArrayList outputFormats;
    public boolean virtualCamera;
    public ProcessingEdge requestEdge;
    public ProcessingEdge errorEdge;

    public SurfaceOutput imageInput;
    public SurfaceOutput videoInput;
    public SurfaceOutput previewInput;

    /**
     * The two extra entries always print as null.
     */
    @Override
    public final String toString() {
        String imageReaderProxyProvider = null;
        String postviewSettings = null;

        return "In{"
                + "size=" + size
                + ", inputFormat=" + inputFormat
                + ", outputFormats=" + outputFormats
                + ", virtualCamera=" + virtualCamera
                + ", imageReaderProxyProvider=" + imageReaderProxyProvider
                + ", postviewSettings=" + postviewSettings
                + ", requestEdge=" + requestEdge
                + ", errorEdge=" + errorEdge
                + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }

        if (!(o instanceof CaptureInputConfig)) {
            return false;
        }

        // Needs size, outputFormats, requestEdge and errorEdge to be non-null on this object;
        // otherwise a NullPointerException is thrown.
        CaptureInputConfig config = (CaptureInputConfig) o;

        return size.equals(config.size)
                && inputFormat == config.inputFormat
                && outputFormats.equals(config.outputFormats)
                && virtualCamera == config.virtualCamera
                && requestEdge.equals(config.requestEdge)
                && errorEdge.equals(config.errorEdge);
    }

    @Override
    public final int hashCode() {
        // Each field is mixed in by multiplying by 1000003 and then xoring; 1231 and 1237 are the
        // values Boolean.hashCode gives for true and false. The three multiplications in a row
        // cover the two null entries, which xor in nothing.
        int h = 1;
        h *= 1000003;
        h ^= size.hashCode();
        h *= 1000003;
        h ^= inputFormat;
        h *= 1000003;
        h ^= outputFormats.hashCode();
        h *= 1000003;
        h ^= virtualCamera ? 1231 : 1237;
        // imageReaderProxyProvider and postviewSettings are always null and hash to 0
        h *= 1000003;
        h *= 1000003;
        h *= 1000003;
        h ^= requestEdge.hashCode();
        h *= 1000003;
        h ^= errorEdge.hashCode();
        return h;
    }
}
