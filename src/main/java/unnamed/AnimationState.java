/*
 * Produces the value of a decay-style animation at a given time. getValue and getVector return
 * finalValue or resultVector once isDone reports true, and compute a fresh result otherwise.
 * getValue fills the controller's shared vector one element at a time from startVector and
 * endVector, then turns that vector into a value with the function held in source.store. The
 * vector is created on first use and reused by every later call, so each call overwrites the
 * previous result.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class AnimationState implements AnimationSource {

    public long duration;
    public MixedHelper source;
    public Object finalValue;
    /**
     * Holds the reusable vector and the decay spec whose calculator builds one fling per element.
     */
    public DecayController controller;
    public Position resultVector;
    public Position startVector;
    public Position endVector;
    public Object cachedValue;

    @Override
    public final boolean isSeekable() {
        return false;
    }

    @Override
    public final Object getValue(final long nanos) {
        if (!this.isDone(nanos)) {
            Function1 converter = (Function1) this.source.store;
            DecayController owner = this.controller;
            Position start = this.startVector;
            Position end = this.endVector;
            Position vector = (Position) owner.vector;
            // The first call copies startVector, which both creates the vector and gives it the
            // size the loop below depends on.
            if (vector == null) {
                vector = start.copy();
                owner.vector = vector;
            }

            int size = vector.size();

            for (int index = 0; index < size; ++index) {
                Position current = (Position) owner.vector;
                if (current == null) {
                    Objects2.throwUninitialized("valueVector");
                    throw null;
                }

                DecaySpec decay = (DecaySpec) owner.decay;
                final float value = start.get(index);
                // Each endVector element is used as the starting velocity of that element's fling.
                final float velocity = end.get(index);

                final long millis = nanos / 1000000L;

                final FlingParams params = ((FlingDecayCalculator) decay.calculator).createFling(velocity);
                final long durationMs = params.durationMs;
                // Progress is elapsed time over fling duration: 250,000,000 ns is 250 ms, and with
                // a 1000 ms fling that gives 0.25. A fling whose duration is zero or negative
                // counts as finished, with progress 1.
                float progress = durationMs > 0L ? (float) millis / durationMs : 1.0F;

                float magnitude = params.magnitude;
                // The element moves away from its start by the fling magnitude scaled by
                // p6.a(progress).value, in the direction given by the sign of params.direction.
                float offset = Math.signum(params.direction) * magnitude * p6.a(progress).value;
                float target = offset + value;

                current.set(target, index);
            }

            Position valueVector = (Position) owner.vector;
            if (valueVector == null) {
                Objects2.throwUninitialized("valueVector");
                throw null;
            }

            return converter.invoke(valueVector);
        } else {
            return this.finalValue;
        }
    }

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final MixedHelper getSource() {
        return this.source;
    }

    @Override
    public final Object getFinalValue() {
        return this.finalValue;
    }

    @Override
    public final Position getVector(final long timeNanos) {
        if (!this.isDone(timeNanos)) {
            Position start = this.startVector;
            Position end = this.endVector;
            return this.controller.interpolate(timeNanos, start, end);
        } else {
            return this.resultVector;
        }
    }
}
