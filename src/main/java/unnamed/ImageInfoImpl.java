/*
 * Holds fixed image metadata, filled in by create from its five arguments in one step. c() returns
 * the timestamp stored there.
 */
package unnamed;

import android.graphics.Matrix;

/** Fixed image info: tags, timestamp, rotation, sensor-to-buffer matrix and flash state. */
public final class ImageInfoImpl implements ex0 {
    public qq2 tagBundle;
    public long timestamp;
    public int rotationDegrees;
    public Matrix sensorToBufferTransformMatrix;
    public int flashState;

    public static ImageInfoImpl create(qq2 tagBundle, long timestamp, int rotationDegrees, Matrix matrix, int flashState) {
        ImageInfoImpl info = new ImageInfoImpl();
        info.tagBundle = tagBundle;
        info.timestamp = timestamp;
        info.rotationDegrees = rotationDegrees;
        info.sensorToBufferTransformMatrix = matrix;
        info.flashState = flashState;
        return info;
    }

    /**
     * Returns the timestamp passed to create, unchanged.
     */
    @Override
    public final long c() {
        return this.timestamp;
    }
}
