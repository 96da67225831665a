/*
 * Holds one camcorder quality's encoder profiles; create fills all four fields and only then hands
 * the object out.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import java.util.List;

/** A camcorder quality's encoder profiles: its audio and video profiles in order. */
public final class EncoderProfileSet {
   public int defaultDurationSeconds;
   public int recommendedFileFormat;
   public List audioProfiles;
   public List videoProfiles;

   public static EncoderProfileSet create(int defaultDurationSeconds, int recommendedFileFormat, List audioProfiles, List videoProfiles) {
      EncoderProfileSet result = new EncoderProfileSet();
      result.defaultDurationSeconds = defaultDurationSeconds;
      result.recommendedFileFormat = recommendedFileFormat;
      result.audioProfiles = audioProfiles;
      result.videoProfiles = videoProfiles;
      // The store-store fence keeps the four field writes ordered before any later store of the
      // returned reference, so the object is not published before its fields are set.
      VarHandle.storeStoreFence();
      return result;
   }
}
