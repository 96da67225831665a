/*
 * Declares a Transformer2 content getter and a consumer of arbitrary values.
 */
package unnamed;

public interface Emitter {
   Transformer2 getContent();

   void accept(Object value);
}
