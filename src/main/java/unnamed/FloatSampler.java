/*
 * Source of a float value sampled at a time and density.
 */
package unnamed;

public interface FloatSampler {
   float sample(long time, DensityScale density);
}
