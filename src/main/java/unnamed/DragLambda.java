/*
 * A one-argument lambda whose kind picks one of three jobs: returning whether a gesture is still
 * unblocked, setting a progress range in semantics, or advancing a transition from a frame time.
 * The caller sets threshold and state before invoke.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DragLambda implements Function1 {
    public final byte kind;
    public Object state;
    public float threshold;

    public DragLambda(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        boolean blocked = false;
        switch (kind) {
            case 0: {
                float f = this.threshold;
                Flag flag = (Flag) this.state;
                GestureState gesture = (GestureState) obj;
                boolean waiting = Objects2.equal(gesture.phase(), "waiting");
                boolean inRange;
                if (gesture.orientation() != null) {
                    Orientation orientation = gesture.orientation();
                    // A horizontal gesture accepts a threshold up to 30; any other orientation
                    // accepts one above 30 and up to 90. For example, 45 counts only when the
                    // gesture is not horizontal.
                    if (orientation == Orientation.Horizontal ? f <= 30.0f : f > 30.0f && f <= 90.0f) {
                        inRange = true;
                    } else {
                        inRange = false;
                    }
                } else {
                    inRange = false;
                }
                // Blocking is sticky: once flag.enabled is true it stays true, and every later
                // call returns false.
                if (flag.enabled || waiting && inRange) {
                    blocked = true;
                }
                flag.enabled = blocked;
                return Boolean.valueOf(!blocked);
            }
            case 1: {
                float f2 = this.threshold;
                FloatRange range = (FloatRange) this.state;
                // The threshold is clamped into the range first, so 1.5 with a range of 0 to 1 is
                // published as 1.
                SemanticsProps.setProgressRange((ResultCallback) obj, new ProgressRange(((Number) Updaters.coerceIn(f2, range)).floatValue(), range));
                return unit;
            }
            default: {
                Transition transition = (Transition) this.state;
                float f3 = this.threshold;
                long frameTime = (Long) obj;
                boolean finished = transition.g();
                LongState startTime = transition.h;
                if (!finished) {
                    // Long.MIN_VALUE in h means no frame has been seen yet, so the first frame
                    // becomes the start time.
                    if (startTime.get() == Long.MIN_VALUE) {
                        startTime.set(frameTime);
                        transition.a.a.setValue(Boolean.TRUE);
                    }
                    // Elapsed time is divided by the threshold when the threshold is nonzero: a
                    // frame at 1000 with a start of 200 and a threshold of 2 gives 400. A zero
                    // threshold keeps 800 and passes true along with it.
                    long playTime = frameTime - startTime.get();
                    if (f3 != 0.0f) {
                        playTime = ComposeUtils.roundToLong((double) playTime / f3);
                    }
                    if (transition.b == null) {
                        transition.g.set(playTime);
                    }
                    transition.h(playTime, f3 == 0.0f);
                }
                return unit;
            }
        }
    }
}
