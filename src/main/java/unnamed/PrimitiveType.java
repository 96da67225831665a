/*
 * Tagged decoder input that holds a single primitive element under the one tag primitive, which
 * the constructor registers; every element index reads as 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.Json;

public final class PrimitiveType extends TaggedInput {
   public final Dimens primitive;

   public PrimitiveType(Json decoder, Dimens primitive, String tag) {
      super(decoder, tag);
      this.primitive = primitive;
      this.tags.add("primitive");
   }

   @Override
   public final Dimens elementFor(String tag) {
      // A null tag throws NullPointerException here; any tag other than primitive goes to
      // Errors.fail, and the null after it is returned only if that call comes back.
      tag.getClass();
      if (tag.equals("primitive")) {
         return this.primitive;
      }
      Errors.fail("This input can only handle primitives with 'primitive' tag");
      return null;
   }

   @Override
   public final Dimens currentValue() {
      return this.primitive;
   }

   @Override
   public final int nextIndex(SerialDescriptor descriptor) {
      descriptor.getClass();
      return 0;
   }
}
