/*
 * SpecProvider that can also supply SurfaceSettings through getRenderSpec.
 */
package unnamed;

public interface RenderSpecSource extends SpecProvider {
   SurfaceSettings getRenderSpec();
}
