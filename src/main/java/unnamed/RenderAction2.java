/*
 * Callback that draws the stored surface with its scheme, offsets, duration, scale and sink. The
 * first argument is used as the composer.
 */
package unnamed;
import androidx.compose.runtime.Composer;

public final class RenderAction2 implements TwoArgCallback
{
   public SurfaceSink sink;
   public StyleScheme scheme;
   public long offsetX;
   public long offsetY;
   public long duration;
   public float scale;
   public ContentLambda surface;
   
   @Override
   public final Object apply(final Object o, Object o2) {
      // The incoming second argument is discarded, so the render call always gets flags built from
      // 1.
      o2 = 1;
      SurfaceRenderer.render(this.surface, this.scheme, this.offsetX, this.offsetY, this.duration, this.scale, this.sink, (Composer)o, ExactValue.withFlags((int)o2));
      return UnitValue.INSTANCE;
   }
}
