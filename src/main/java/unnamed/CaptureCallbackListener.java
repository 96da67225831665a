/*
 * Resolves waiters queued in outer.f as capture results arrive. A request may carry an Integer
 * number under rq2.b, and every pending entry at the head of the queue whose number a is at most
 * that value is completed and removed, with one outer.q.a() call per removal. A completed capture
 * completes entries normally with Unit, and a failed one completes them exceptionally. Nothing
 * happens while outer.q.a is zero or when the request has no number.
 */
package unnamed;
import kotlin.Unit;

import java.util.NoSuchElementException;

public final class CaptureCallbackListener implements CaptureCallbackListenerBase {
    public tz2 outer;

    @Override
    public final void onCaptureCompleted(Frame2 request, long timestamp, r6 result) {
        if (outer.q.a != 0) {
            Integer value = (Integer) request.b(rq2.b);
            if (value != null) {
                tz2 holder = outer;
                int requestNumber = value.intValue();
                synchronized (holder.c) {
                    sb pending = holder.f;
                    // The scan stops at the first entry numbered above requestNumber, so with
                    // entries 3, 5 and 8 and request 5, entries 3 and 5 finish and 8 keeps
                    // waiting.
                    while (!pending.isEmpty() && ((qz2) pending.first()).a <= requestNumber) {
                        ((qz2) pending.first()).b.complete(Unit.INSTANCE);
                        if (pending.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        pending.remove(0);
                        outer.q.a();
                    }
                }
            }
        }
    }

    @Override
    public final void onCaptureFailed(Frame2 request, long timestamp, q32 failure) {
        if (outer.q.a != 0) {
            Integer value = (Integer) request.b(rq2.b);
            if (value != null) {
                tz2 holder = outer;
                int requestNumber = value.intValue();
                synchronized (holder.c) {
                    sb pending = holder.f;
                    // One Throwable is built up front and shared by every entry failed in this
                    // pass.
                    Throwable throwable = new Throwable("Failed in framework level".concat(" with CaptureFailure.reason = " + failure.E()));
                    while (!pending.isEmpty() && ((qz2) pending.first()).a <= requestNumber) {
                        ((qz2) pending.first()).b.completeExceptionally(throwable);
                        if (pending.isEmpty()) {
                            throw new NoSuchElementException("List is empty.");
                        }
                        pending.remove(0);
                        outer.q.a();
                    }
                }
            }
        }
    }
}
