/*
 * Converts a Grid to and from a two-element structure of doubles, bpm at index 0 and firstBeatMs
 * at index 1, through the kotlinx.serialization encoder and decoder API. The descriptor built in
 * the static block fixes the element names and order that serialize and deserialize both index
 * into, and childSerializers reports the double serializer for each index. Decoding records which
 * elements arrived in a bit mask and rejects input that lacks either one.
 */
package unnamed;

import java.lang.invoke.VarHandle;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Serializer for Grid. Both elements are required and always written.
 */
public final class BeatGridSerializer implements GeneratedSerializer {
   /**
    * Static initializers run in textual order, so this instance exists before the static block
    * below passes it to the descriptor.
    */
   public static final BeatGridSerializer INSTANCE = new BeatGridSerializer();
   private static final SerialDescriptor descriptor;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerialDescriptor descriptor = BeatGridSerializer.descriptor;
      CompositeDecoder d = decoder.beginStructure(descriptor);
      boolean reading = true;
      double bpm = 0.0d;
      double firstBeatMs = 0.0d;
      // Bit 1 records bpm and bit 2 records firstBeatMs, so the mask reaches 3 only when both were
      // decoded.
      int mask = 0;
      while (reading) {
         int index = d.decodeElementIndex(descriptor);
         if (index == -1) {
            reading = false;
         } else if (index == 0) {
            bpm = d.decodeDoubleElement(descriptor, 0);
            mask |= 1;
         } else if (index == 1) {
            firstBeatMs = d.decodeDoubleElement(descriptor, 1);
            mask |= 2;
         } else {
            throw new UnknownFieldException(index);
         }
      }
      d.endStructure(descriptor);
      // For example, input holding only bpm leaves the mask at 1; 1 & 3 is not 3, so the
      // missing-field exception is thrown with seen mask 1 and required mask 3.
      if (3 != (mask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(mask, 3, BeatGridSerializer.descriptor);
         throw null;
      }
      Grid beatGrid = new Grid();
      beatGrid.bpm = bpm;
      beatGrid.firstBeatMs = firstBeatMs;
      // Keeps the two field stores from being reordered after whatever store later publishes the
      // Grid reference.
      VarHandle.storeStoreFence();
      return beatGrid;
   }

   @Override
   public final KSerializer[] childSerializers() {
      DoubleSerializer doubleSerializer = DoubleSerializer.INSTANCE;
      return new KSerializer[]{doubleSerializer, doubleSerializer};
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public final void serialize(Encoder encoder, Object obj) {
      Grid beatGrid = (Grid) obj;
      SerialDescriptor descriptor = BeatGridSerializer.descriptor;
      CompositeEncoder composite = encoder.beginStructure(descriptor);
      composite.encodeDoubleElement(descriptor, 0, beatGrid.bpm);
      composite.encodeDoubleElement(descriptor, 1, beatGrid.firstBeatMs);
      composite.endStructure(descriptor);
   }

   static {
      // Both elements are added as required (false), which is why deserialize demands both mask
      // bits.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.brariria.console.BeatGrid", INSTANCE, 2);
      pluginGeneratedSerialDescriptor.addElement("bpm", false);
      pluginGeneratedSerialDescriptor.addElement("firstBeatMs", false);
      descriptor = pluginGeneratedSerialDescriptor;
   }
}
