package unnamed;

import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException;
import androidx.camera.core.impl.DeferrableSurfaces;
import java.util.List;

/**
 * CameraX's DeferrableSurfaces helpers under the name the camera session calls: a use of every
 * surface of the list is taken, or none when one of them is already closed.
 */
public abstract class DeferrableSurfaceImpl {
    public static void incrementUsage(List surfaces) throws SurfaceClosedException {
        DeferrableSurfaces.incrementAll(surfaces);
    }
}
