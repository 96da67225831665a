/*
 * Applies one step to f. A nonzero f fails with ej0 when animationState.h.a() gives false;
 * otherwise f is passed through i, f, decay.a, h and e.
 */
package unnamed;

public final class FlingDecay implements v82 {
    public r92 animationState;
    public p92 decay;

    @Override
    public final float a(float f) {
        r92 logic = this.animationState;
        if (Math.abs(f) != 0.0f && !((Boolean) logic.h.a()).booleanValue()) {
            throw new ej0("The fling animation was cancelled", (byte) 0);
        }
        return logic.e(logic.h(decay.a(logic.f(logic.i(f)), 2)));
    }
}
