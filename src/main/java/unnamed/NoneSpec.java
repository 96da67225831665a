/*
 * Stateless SpecBase with a single shared instance in INSTANCE.
 */
package unnamed;

public final class NoneSpec extends SpecBase {
   public static final NoneSpec INSTANCE = new NoneSpec();
}
