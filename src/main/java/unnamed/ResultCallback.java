/*
 * Callback that receives a SemanticsPropertyKey together with an untyped value.
 */
package unnamed;

public interface ResultCallback {
   void onResult(SemanticsPropertyKey status, Object value);
}
