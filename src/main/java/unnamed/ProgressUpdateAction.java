/*
 * Runs one of two Function2 bodies, chosen by kind, over the shared host. Kind 0 calls
 * FlowOps.render with ex1.s(9). Every other kind reports progress through host.session.sendError
 * with code 23, throttled by the time and message stored on host.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProgressUpdateAction implements Function2 {
   public final byte kind;
   public SessionHost host;

   public ProgressUpdateAction(byte kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      SessionHost host = this.host;
      switch (this.kind) {
         case 0:
            Composer composer = (Composer) first;
            ((Integer) second).getClass();
            FlowOps.render(host, composer, ex1.s(9));
            return Unit.INSTANCE;
         default:
            float progress = (Float) first;
            String message = (String) second;
            // Throws NullPointerException on a null message before any host state changes.
            message.getClass();
            long now = System.nanoTime();
            // Throttle reports to one every 250 ms unless the message changed or the work is done
            if (progress >= 1.0F || !message.equals(host.lastProgressMessage) || now - host.lastProgressNanos >= 250000000L) {
               host.lastProgressNanos = now;
               host.lastProgressMessage = message;
               // The fraction is scaled before going to ww1.e with limits 0 and 100; for example,
               // 0.456 becomes 45.
               host.session.sendError(23, ww1.e((int) (progress * 100.0F), 0, 100), message);
            }

            return Unit.INSTANCE;
      }
   }
}
