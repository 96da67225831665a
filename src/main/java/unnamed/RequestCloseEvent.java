/*
 * Event value carrying a CameraX Camera; equality compares cameras by reference, and hashCode
 * calls the camera's own hashCode.
 */
package unnamed;

import androidx.camera.core.Camera;

public final class RequestCloseEvent extends zr {
    public Camera camera;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RequestCloseEvent)) {
            return false;
        }
        RequestCloseEvent other = (RequestCloseEvent) obj;
        return this.camera == other.camera;
    }

    @Override
    public final int hashCode() {
        return this.camera.hashCode();
    }

    @Override
    public final String toString() {
        return "RequestClose(activeCamera=" + this.camera + ')';
    }
}
