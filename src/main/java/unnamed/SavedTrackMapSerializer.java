/*
 * kotlinx.serialization serializer for SavedTrackMap with a required map element at index 0 and an
 * optional, nullable etag string at index 1. deserialize reads elements in whatever order the
 * decoder reports them, records which were seen in a bitmask, fails if map never appeared, and
 * leaves etag null when absent. serialize always writes map and writes etag only when it is
 * non-null or the encoder asks for defaults. childSerializers lists the same two serializers in
 * element order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SavedTrackMapSerializer implements GeneratedSerializer {
   public static final SavedTrackMapSerializer INSTANCE = new SavedTrackMapSerializer();
   private static final SerialDescriptor descriptor;

   static {
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("com.example.console.SavedTrackMap", INSTANCE, 2);
      // The boolean marks the element as optional: map must be present, etag may be left out.
      generated.addElement("map", false);
      generated.addElement("etag", true);
      descriptor = generated;
   }

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor desc = descriptor;
      CompositeDecoder input = decoder.beginStructure(desc);
      boolean reading = true;
      // Bit 1 records that map was read, bit 2 that etag was read.
      int seen = 0;
      TrackMap map = null;
      String etag = null;

      while (reading) {
         int index = input.decodeElementIndex(desc);
         // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
         if (index != -1) {
            if (index != 0) {
               if (index != 1) {
                  // Any index other than 0 or 1 is rejected rather than skipped.
                  throw new UnknownFieldException(index);
               }

               // The previously decoded etag is passed in as the old value, so a repeated element
               // is decoded with it available.
               etag = (String)input.decodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, etag);
               seen |= 2;
               continue;
            }

            map = (TrackMap)input.decodeSerializableElement(desc, 0, TrackMapSerializer.INSTANCE, map);
            seen |= 1;
            continue;
         }

         reading = false;
      }

      input.endStructure(desc);
      // For input holding only etag, seen is 2 and 2 & 1 = 0, which raises the missing-field error
      // for map.
      if (1 != (seen & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seen, 1, descriptor);
         // Never reached, since the call above throws.
         throw null;
      }

      SavedTrackMap saved = new SavedTrackMap();
      saved.map = map;
      // An absent etag defaults to null.
      if ((seen & 2) == 0) {
         saved.etag = null;
         return saved;
      }

      saved.etag = etag;
      return saved;
   }

   @Override
   public final KSerializer[] childSerializers() {
      KSerializer etagSerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
      return new KSerializer[]{TrackMapSerializer.INSTANCE, etagSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      SavedTrackMap saved = (SavedTrackMap)value;
      saved.getClass();
      SerialDescriptor desc = descriptor;
      CompositeEncoder output = encoder.beginStructure(desc);
      TrackMapSerializer mapSerializer = TrackMapSerializer.INSTANCE;
      TrackMap map = saved.map;
      String etag = saved.etag;
      output.encodeSerializableElement(desc, 0, mapSerializer, map);
      // A null etag is omitted unless the format asks for default values to be encoded.
      if (output.shouldEncodeElementDefault(desc, 1) || etag != null) {
         output.encodeNullableSerializableElement(desc, 1, StringSerializer.INSTANCE, etag);
      }

      output.endStructure(desc);
   }
}
