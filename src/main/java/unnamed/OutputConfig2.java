/*
 * Describes one output by uuid, targets, format, crop rectangle, size, rotation and mirroring.
 * equals compares all seven, hashCode folds them in the same order with multiplier 1000003, and
 * toString lists them.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.UUID;

public final class OutputConfig2 {
    public UUID uuid;
    public int targets;
    public int format;
    public Rect cropRect;
    public Size size;
    public int rotationDegrees;
    public boolean mirroring;

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof OutputConfig2) {
            OutputConfig2 config = (OutputConfig2) object;
            // uuid, cropRect and size are dereferenced directly, so this object needs them
            // non-null or equals throws.
            return this.uuid.equals(config.uuid)
                && this.targets == config.targets
                && this.format == config.format
                && this.cropRect.equals(config.cropRect)
                && this.size.equals(config.size)
                && this.rotationDegrees == config.rotationDegrees
                && this.mirroring == config.mirroring;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1000003;
        hash = (hash ^ this.uuid.hashCode()) * 1000003;
        hash = (hash ^ this.targets) * 1000003;
        hash = (hash ^ this.format) * 1000003;
        hash = (hash ^ this.cropRect.hashCode()) * 1000003;
        hash = (hash ^ this.size.hashCode()) * 1000003;
        hash = (hash ^ this.rotationDegrees) * 1000003;
        // The boolean is hashed as 1231 or 1237, the values Boolean.hashCode uses.
        int mirrorHash = this.mirroring ? 1231 : 1237;
        hash = (hash ^ mirrorHash) * 1000003;
        return hash ^ 0x4D5;
    }

    @Override
    public final String toString() {
        // The shouldRespectInputCropRect entry is fixed at false; no field backs it.
        return "OutConfig{getUuid=" + uuid
            + ", getTargets=" + targets
            + ", getFormat=" + format
            + ", getCropRect=" + cropRect
            + ", getSize=" + size
            + ", getRotationDegrees=" + rotationDegrees
            + ", isMirroring=" + mirroring
            + ", shouldRespectInputCropRect=false}";
    }
}
