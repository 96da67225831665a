/*
 * Runnable whose opcode selects one step of a Wi-Fi Aware controller's lifecycle, run against the
 * owner set after construction: attaching, aborting an attach in progress, rerunning the timeout
 * task, stopping, and rechecking availability to schedule retries. Status strings written to the
 * owner report why nothing is attached.
 */
package unnamed;
import kotlin.ResultKt;

import android.net.wifi.aware.WifiAwareManager;
import android.os.Handler;

public final class WifiAwareTask implements Runnable {
   public final byte opcode;
   public WifiAwareTransport owner;

   public WifiAwareTask(final byte opcode) {
      this.opcode = opcode;
   }

   @Override
   public final void run() {
      byte op = this.opcode;
      WifiAwareTransport controller = this.owner;
      switch (op) {
         case 0:
            // Attaches only when the manager reports availability; otherwise only the status
            // changes.
            if (controller.manager.isAvailable()) {
               controller.attach();
            } else {
               controller.status = "Unavailable (Wi-Fi off or hotspot on)";
            }
            break;
         case 1:
            controller.attach();
            break;
         case 2:
            // Stops only while an attach is still in progress; once attaching has cleared, this
            // step does nothing.
            if (controller.attaching) {
               controller.stop("Couldn't start Wi-Fi Aware");
            }

            return;
         case 3:
            Handler handler = controller.handler;
            Runnable timeoutTask = controller.timeoutTask;
            // Removing before posting leaves one pending copy of timeoutTask on the handler.
            handler.removeCallbacks(timeoutTask);
            handler.post(timeoutTask);
            break;
         case 4:
            controller.stopped = true;
            controller.handler.removeCallbacks(controller.retryTask);
            if (controller.receiverRegistered) {
               // A Throwable from unregisterReceiver is caught, so the status update and thread
               // shutdown still run.
               try {
                  controller.context.unregisterReceiver(controller.receiver);
               } catch (Throwable e) {
                  ResultKt.createFailure(e);
               }
            }

            controller.status = "Stopped";
            controller.handlerThread.quitSafely();
            break;
         default:
            WifiAwareManager manager = controller.manager;
            WifiAwareTask retryTask = controller.retryTask;
            Handler retryHandler = controller.handler;
            if (manager != null && manager.isAvailable()) {
               // A retry is scheduled only with no session, no attach in progress and no retry
               // pending, so repeated checks do not stack retries.
               if (controller.session == null && !controller.attaching && !retryHandler.hasCallbacks(retryTask)) {
                  controller.scheduleRetry();
               }
            } else {
               // When unavailable, the pending retry is cancelled and retryCount resets to 0.
               retryHandler.removeCallbacks(retryTask);
               controller.retryCount = 0;
               controller.status = "Unavailable (Wi-Fi off or hotspot on)";
            }
      }

   }
}
