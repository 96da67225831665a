package unnamed;

import androidx.camera.core.ImageProxy;

/** An image frame handed out by a frame source (a CameraX ImageProxy). */
public interface ImageFrame extends ImageProxy {
}
