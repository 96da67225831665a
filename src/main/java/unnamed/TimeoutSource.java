/*
 * Supplies a millisecond timeout and opens a Request into RetryOptions; DEFAULT holds a wr built
 * from 6000.
 */
package unnamed;

public interface TimeoutSource {
   wr DEFAULT = new wr(6000L, (byte) 0);
   boolean INITIALIZED = initialize();

   // Runs the interface's remaining static initialization
   static boolean initialize() {
      new wr(6000L, (byte) 1);
      return true;
   }

   long timeoutMillis();

   RetryOptions open(Request request);
}
