/*
 * Schedules a task by its due time in nanoseconds on a DelayedQueue heap and lets it be cancelled.
 * The _heap field holds the queue the task belongs to, or the Decoder.DISPOSED marker once dispose
 * has run. Both dispose and tryScheduleOn lock the task first and then the queue, so the two never
 * take those locks in opposite order. compareTo orders tasks by due time for the heap, and index
 * is the slot that dispose removes.
 */
package unnamed;

public abstract class Delayed
implements Runnable,
Comparable,
Registration {
    private volatile Object _heap;
    public long nanos;
    public int index;

    public Delayed(long l) {
        this.nanos = l;
        // Starts at -1, before any heap has assigned a slot.
        this.index = -1;
    }

    /**
     * Repeat calls do nothing once the marker is set; the heap slot is removed only while _heap,
     * reread under the queue lock, still names a heap.
     */
    @Override
    public final void dispose() {
        synchronized (this) {
            Object object = this._heap;
            SymbolMarker disposed = Decoder.DISPOSED;
            if (object != disposed) {
                TaskHeap heap = object instanceof DelayedQueue ? (DelayedQueue) object : null;
                if (heap != null) {
                    synchronized (heap) {
                        Object current = this._heap;
                        if ((current instanceof TaskHeap ? (TaskHeap) current : null) != null) {
                            heap.removeAtIndex(this.index);
                        }
                    }
                }
                this._heap = disposed;
            }
        }
    }

    /**
     * Returns 0 when queued, 1 when the event loop's completed flag reads 1, and 2 when the task
     * was already disposed.
     */
    public final int tryScheduleOn(long l, DelayedQueue queue, EventLoop eventLoop) {
        synchronized (this) {
            if (this._heap != Decoder.DISPOSED) {
                synchronized (queue) {
                    Delayed first;
                    if (queue.heapArray != null) {
                        first = queue.heapArray[0];
                    } else {
                        first = null;
                    }
                    int completedIndex = EventLoop.IS_COMPLETED_INDEX;
                    if (UnsafeAccess.UNSAFE.getIntVolatile(eventLoop, EventLoop.IS_COMPLETED_OFFSET) != 1) {
                        if (first == null) {
                            queue.timeNow = l;
                        } else {
                            long firstNanos = first.nanos;
                            // Times are compared by subtraction so ordering survives long
                            // wraparound; timeNow only moves forward and never past the earliest
                            // queued task: with first at 100, l at 150 and timeNow at 90, l drops
                            // to 100, timeNow rises to 100, and a task due at 80 is moved to 100.
                            if (firstNanos - l < 0L) {
                                l = firstNanos;
                            }
                            long timeNow = queue.timeNow;
                            if (l - timeNow > 0L) {
                                queue.timeNow = l;
                            } else {
                                l = timeNow;
                            }
                        }
                        if (this.nanos - l < 0L) {
                            this.nanos = l;
                        }
                        queue.addTask(this);
                        return 0;
                    }
                    return 1;
                }
            }
        }
        return 2;
    }

    /**
     * Uses only the sign of the difference, matching the subtraction-based comparisons in
     * tryScheduleOn.
     */
    @Override
    public final int compareTo(Object object) {
        Delayed other = (Delayed)object;
        long l = this.nanos - other.nanos;
        if (l > 0L) {
            return 1;
        }
        if (l < 0L) {
            return -1;
        }
        return 0;
    }

    public final void setHeap(DelayedQueue queue) {
        // A disposed task may not be attached to a queue again; that case throws.
        if (this._heap != Decoder.DISPOSED) {
            this._heap = queue;
            return;
        }
        Logger2.throwIllegalArgument("Failed requirement.");
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + "]";
    }
}
