/*
 * Holds a video profile's codec, media type, bitrate, frame rate, size, profile, bit depth, chroma
 * subsampling and HDR format as a value object. create fills every field and is the only path here
 * that ensures mediaType is non-null, which equals and hashCode depend on.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class VideoProfile {
   public int bitDepth;
   public int bitrate;
   public int chromaSubsampling;
   public int codec;
   public int frameRate;
   public int hdrFormat;
   public int height;
   public String mediaType;
   public int profile;
   public int width;

   public static VideoProfile create(int codec, String mediaType, int bitrate, int frameRate, int width, int height, int profile, int bitDepth, int chromaSubsampling, int hdrFormat) {
      VideoProfile result = new VideoProfile();
      result.codec = codec;
      // A null mediaType skips all other fields and goes to Logger2.fail, after which null is
      // returned.
      if(mediaType != null) {
         result.mediaType = mediaType;
         result.bitrate = bitrate;
         result.frameRate = frameRate;
         result.width = width;
         result.height = height;
         result.profile = profile;
         result.bitDepth = bitDepth;
         result.chromaSubsampling = chromaSubsampling;
         result.hdrFormat = hdrFormat;
         // The fence keeps all field writes ordered before the returned reference is published.
         VarHandle.storeStoreFence();
         return result;
      } else {
         Logger2.fail("Null mediaType");
         return null;
      }
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      if(other == this) {
         equal = true;
      } else {
         if(other instanceof VideoProfile) {
            VideoProfile profile = (VideoProfile)other;
            // Compares all ten fields; mediaType is compared with equals and would throw if this
            // instance's mediaType were null.
            if(this.codec == profile.codec && this.mediaType.equals(profile.mediaType) && this.bitrate == profile.bitrate && this.frameRate == profile.frameRate && this.width == profile.width && this.height == profile.height && this.profile == profile.profile && this.bitDepth == profile.bitDepth && this.chromaSubsampling == profile.chromaSubsampling && this.hdrFormat == profile.hdrFormat) {
               return true;
            }
         }

         equal = false;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      // Starts from codec ^ 1000003 and then, for each further field, multiplies by 1000003 and
      // XORs the field, with int overflow wrapping; codec 1 starts at 1000002. It uses the same
      // fields as equals.
      return (((((((((this.codec ^ 1000003) * 1000003 ^ this.mediaType.hashCode()) * 1000003 ^ this.bitrate) * 1000003 ^ this.frameRate) * 1000003 ^ this.width) * 1000003 ^ this.height) * 1000003 ^ this.profile) * 1000003 ^ this.bitDepth) * 1000003 ^ this.chromaSubsampling) * 1000003 ^ this.hdrFormat;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label is VideoProfileProxy, followed by every field by name.
      builder.append("VideoProfileProxy{codec=");
      builder.append(this.codec);
      builder.append(", mediaType=");
      builder.append(this.mediaType);
      builder.append(", bitrate=");
      builder.append(this.bitrate);
      builder.append(", frameRate=");
      builder.append(this.frameRate);
      builder.append(", width=");
      builder.append(this.width);
      builder.append(", height=");
      builder.append(this.height);
      builder.append(", profile=");
      builder.append(this.profile);
      builder.append(", bitDepth=");
      builder.append(this.bitDepth);
      builder.append(", chromaSubsampling=");
      builder.append(this.chromaSubsampling);
      builder.append(", hdrFormat=");
      builder.append(this.hdrFormat);
      builder.append("}");
      return builder.toString();
   }
}
