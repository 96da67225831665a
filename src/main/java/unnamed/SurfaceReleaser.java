/*
 * When the result arrives, stops frame callbacks, releases the texture and its surface, then
 * lowers the owner's active count before asking the owner to check whether it can release.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceReleaser implements ResultConsumer {
    public SurfaceProcessor owner;
    public SurfaceTexture surfaceTexture;
    public Surface surface;

    @Override
    public final void accept(Object result) {
        SurfaceResult frame = (SurfaceResult) result;

        this.surfaceTexture.setOnFrameAvailableListener(null);
        this.surfaceTexture.release();
        this.surface.release();

        --this.owner.activeCount;

        this.owner.checkRelease();
    }
}
