package unnamed;

import java.lang.invoke.VarHandle;

/** One audio profile of a camcorder quality (CommonUtils.fromEncoderProfiles). */
public final class AudioProfileInfo {
   public int codec;
   public String mediaType;
   public int bitrate;
   public int sampleRate;
   public int channels;
   public int profile;

   /**
    * A null mediaType calls Logger2.fail and returns null, as VideoProfile.create does.
    */
   public static AudioProfileInfo create(int codec, String mediaType, int bitrate, int sampleRate, int channels, int profile) {
      if (mediaType == null) {
         Logger2.fail("Null mediaType");
         return null;
      }
      AudioProfileInfo result = new AudioProfileInfo();
      result.codec = codec;
      result.mediaType = mediaType;
      result.bitrate = bitrate;
      result.sampleRate = sampleRate;
      result.channels = channels;
      result.profile = profile;
      VarHandle.storeStoreFence();
      return result;
   }
}
