/*
 * Builds a fixed, class-wide map from nine Easings constants to float weights once, in the static
 * initializer.
 */
package unnamed;

import java.util.Map;

public abstract class BandWeights {

   public static final Map presets;

   static {
      // Six entries weigh 1.0, first gets 0.01, and third and fourth get 0.4.
      KeyValue[] pairs = new KeyValue[]{
              new KeyValue(Easings.second, Float.valueOf(1.0F)),
              new KeyValue(Easings.eighth, Float.valueOf(1.0F)),
              new KeyValue(Easings.seventh, Float.valueOf(1.0F)),
              new KeyValue(Easings.first, Float.valueOf(0.01F)),
              new KeyValue(Easings.ninth, Float.valueOf(1.0F)),
              new KeyValue(Easings.fifth, Float.valueOf(1.0F)),
              new KeyValue(Easings.sixth, Float.valueOf(1.0F)),
              new KeyValue(Easings.third, Float.valueOf(0.4F)),
              new KeyValue(Easings.fourth, Float.valueOf(0.4F))
      };
      presets = MapUtils.mapOf(pairs);
   }
}
