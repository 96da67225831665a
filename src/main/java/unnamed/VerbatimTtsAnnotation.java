/*
 * A text-to-speech annotation that carries one verbatim string; equality, hash and text all come
 * from that string alone.
 */
package unnamed;

public final class VerbatimTtsAnnotation implements TtsAnnotation {
   public String verbatim;

   @Override
public final boolean equals(Object other) {
      // verbatim must be non-null on this side, or equals and hashCode throw NullPointerException.
      return this == other || other instanceof VerbatimTtsAnnotation && this.verbatim.equals(((VerbatimTtsAnnotation)other).verbatim);
   }

   @Override
public final int hashCode() {
      return this.verbatim.hashCode();
   }

   @Override
public final String toString() {
      return GeneralUtils.concat("VerbatimTtsAnnotation(verbatim=", this.verbatim, ")");
   }
}
