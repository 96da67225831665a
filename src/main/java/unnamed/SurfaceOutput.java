/*
 * Output configuration whose target is either a ready Surface with a caller-chosen format (classId
 * 0) or a PendingSurface with the fixed format value 34 (classId 1). getTarget either wraps the
 * Surface or returns the pending surface's result.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

public final class SurfaceOutput extends OutputConfig
{
   public final Object source;
   public final byte classId;

   public SurfaceOutput(final PendingSurface pendingSurface, final Size size) {
      super(34, size);
      this.classId = 1;
      this.source = pendingSurface;
   }

   public SurfaceOutput(final Surface surface, final Size size, final int format) {
      super(format, size);
      this.classId = 0;
      this.source = surface;
   }
   
   @Override
   public final CameraResult getTarget() {
      CameraResult wrapValue;
      switch (this.classId) {
         // The default branch covers classId 1, where source always holds a PendingSurface.
         default: {
            wrapValue = ((PendingSurface)this.source).result;
            break;
         }
         case 0: {
            wrapValue = ComposeUtils.wrapValue((Surface)this.source);
            break;
         }
      }
      return wrapValue;
   }
}
