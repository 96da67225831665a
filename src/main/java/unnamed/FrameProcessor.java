/*
 * Runs one pointer frame through hit testing and dispatch: it asks the producer for the frame's
 * changes, hit-tests them against the root node into a reusable result, records the hits in the
 * tracker, lets the tracker dispatch the frame, and then packs three outcomes into the returned
 * bits. The processing flag blocks re-entry while a frame is under way.
 */
package unnamed;

public final class FrameProcessor {
    public Object producer;
    public Object tracker;
    public Object root;
    public Object hitResult;
    public boolean processing;

    // Bit 0: changes were dispatched, bit 1: a position changed, bit 2: some change is still pending.
    public int collectFlags(MixedHelper helper, Scope scope, boolean init) {
        HitTracker tracker = (HitTracker) this.tracker;
        HitResult hitResult = (HitResult) this.hitResult;
        // A nested call made while a frame is being processed returns 0 without touching any
        // state; the finally below clears the flag even if dispatch throws.
        if (this.processing) {
            return 0;
        }
        try {
            this.processing = true;
            PointerFrame frame = ((ResourceBridge) this.producer).computeFrameStates(helper, scope);
            IndexedMap changes = (IndexedMap) frame.changes;
            int size1 = changes.size();
            // When no change is pressed now or was pressed before, every change is hit-tested;
            // otherwise only the changes that pass isPreviewReady are.
            boolean allReleased = true;
            for (int i = 0; i < size1; i++) {
                PageItem item = (PageItem) changes.valueAt(i);
                if (item.pressed || item.previousPressed) {
                    allReleased = false;
                    break;
                }
            }
            int size2 = changes.size();
            for (int i2 = 0; i2 < size2; i2++) {
                PageItem item2 = (PageItem) changes.valueAt(i2);
                if (allReleased || UiHelpers.isPreviewReady(item2)) {
                    ((UiNode) this.root).hitTest(item2.position, hitResult, item2.type, true);
                    if (!hitResult.hits.isEmpty()) {
                        tracker.addHit(item2.id, hitResult, UiHelpers.isPreviewReady(item2));
                        // One result object is reused for every change, so it is cleared once its
                        // hits are recorded.
                        hitResult.clear();
                    }
                }
            }
            boolean isDecoded = tracker.dispatchChanges(frame, init);
            boolean moved = false;
            // Bit 1 is only computed when the frame was not already handled.
            if (!frame.handled) {
                int size = changes.size();
                for (int i3 = 0; i3 < size; i3++) {
                    PageItem item = (PageItem) changes.valueAt(i3);
                    if (!FloatBits.isEqual(UiHelpers.remainingDuration(item, true), 0L) && item.isConsumed()) {
                        moved = true;
                        break;
                    }
                }
            }
            int size3 = changes.size();
            boolean hasPendingRequests = false;
            for (int i4 = 0; i4 < size3; i4++) {
                if (((PageItem) changes.valueAt(i4)).isConsumed()) {
                    hasPendingRequests = true;
                    break;
                }
            }
            // For example, changes that were dispatched, a handled frame and one consumed change
            // give 1 | 4 = 5.
            return (isDecoded ? 1 : 0) | (moved ? 1 : 0) << 1 | (hasPendingRequests ? 1 : 0) << 2;
        } finally {
            this.processing = false;
        }
    }
}
