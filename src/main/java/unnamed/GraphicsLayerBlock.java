/*
 * Computes a layer's scale, alpha and transform origin each time it is invoked with a
 * GraphicsScope. Each property starts from an optional animated value and may then be overridden
 * from AppState. That override applies only while the LayerState is enabled and the property's own
 * toggle is on. While the layer is enabled, the final values are also written back into
 * LayerState. The alpha value additionally drives a lazily created FloatAnimator, using the time
 * elapsed since the state's startTime.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerBlock extends LambdaBase implements Function1 {
    public final LayerState state;
    public final FlowHolder scaleAnimation;
    public final FlowHolder alphaAnimation;
    public final FlowHolder offsetAnimation;

    public GraphicsLayerBlock(LayerState state, AnimatedValue scaleAnimation, AnimatedValue alphaAnimation, AnimatedValue offsetAnimation) {
        super(1);
        this.state = state;
        this.scaleAnimation = scaleAnimation;
        this.alphaAnimation = alphaAnimation;
        this.offsetAnimation = offsetAnimation;
    }

    @Override
    public Object invoke(Object arg) {
        GraphicsScope scope = (GraphicsScope) arg;
        FlowHolder scaleAnim = this.scaleAnimation;
        // A missing scale animation counts as a factor of 1, so the AppState value alone decides
        // the scale.
        float scaleAnimValue = scaleAnim != null ? ((Number) scaleAnim.getValue()).floatValue() : 1.0f;
        LayerState sl = this.state;
        AppState appState = sl.appState;
        // Factors multiply: an animation value of 0.5 with scaleValue 0.8 gives 0.4. Both the X
        // and Y scale are set.
        float delta = scaleAnimValue * (sl.isEnabled() && ((Boolean) ((MutableValue) appState.scaleEnabled).getValue()).booleanValue()
                ? ((FloatValue) appState.scaleValue).readValue()
                : 1.0f);
        // Write-back happens only while enabled, so a disabled layer keeps the last values it
        // recorded.
        if (sl.isEnabled()) {
            sl.scale = delta;
        }
        scope.setScaleX(delta);
        scope.setScaleY(delta);

        FlowHolder alphaAnim = this.alphaAnimation;
        float alphaAnimValue = alphaAnim != null ? ((Number) alphaAnim.getValue()).floatValue() : 1.0f;
        boolean alphaOn = sl.isEnabled() && ((Boolean) ((MutableValue) appState.alphaEnabled).getValue()).booleanValue();
        // Alpha combines the same way as scale. An animated 1.0 with alphaValue 0.6 gives 0.6, and
        // with the toggle off it stays at 1.0.
        float targetAlpha = alphaAnimValue * (alphaOn ? ((FloatValue) appState.alphaValue).readValue() : 1.0f);
        if (sl.isEnabled()) {
            sl.alpha = targetAlpha;
            if (alphaOn) {
                ((FloatValue) appState.alphaValue).readValue();
            }
            if (alphaOn) {
                // The animator is created on first use and then reused on every later invocation.
                FloatAnimator animator = sl.animator;
                if (animator == null) {
                    animator = new FloatAnimator(false);
                    sl.animator = animator;
                }
                long startMark = sl.startTime;
                int originMark = ci1.b;
                // Time is measured on the nanoTime clock relative to the ci1.a origin, in
                // nanoseconds.
                long elapsed = System.nanoTime() - ci1.a;
                ge0 unit = ge0.NANOSECONDS;
                long elapsedDur;
                // Elapsed time since startMark; an infinite mark or an overflowing difference is handled apart.
                if ((1L | startMark - 1L) == Long.MAX_VALUE) {
                    elapsedDur = be0.g(startMark < 0L ? be0.V : be0.U);
                } else {
                    long difference = elapsed - startMark;
                    // This detects signed overflow of elapsed - startMark. It is true only when
                    // the two operands have opposite signs and the result's sign differs from
                    // elapsed.
                    if (((difference ^ elapsed) & ~(difference ^ startMark)) < 0L) {
                        ge0 bUnit = ge0.MILLISECONDS;
                        // Since nanoseconds are finer than milliseconds, the difference is split
                        // into a whole-millisecond part and a remainder part. Each part is
                        // subtracted separately so that neither overflows, and be0.e then combines
                        // them.
                        if (unit.compareTo(bUnit) < 0) {
                            long millisPart = elapsed / 1000000L - startMark / 1000000L;
                            long nanosPart = elapsed % 1000000L - startMark % 1000000L;
                            z90 innerCompanion = be0.T;
                            elapsedDur = be0.e(StaticHelpers.f0(millisPart, bUnit), StaticHelpers.f0(nanosPart, unit));
                        } else {
                            elapsedDur = be0.g(difference < 0L ? be0.V : be0.U);
                        }
                    } else {
                        elapsedDur = StaticHelpers.f0(difference, unit);
                    }
                }
                z90 durationCompanion = be0.T;
                // The duration is unpacked before being passed to the animator. When its low bit
                // is set and be0.d is false, it is shifted right by one; otherwise it is converted
                // with be0.f in milliseconds.
                animator.animateTo(targetAlpha,
                        ((int) elapsedDur & 1) == 1 && !be0.d(elapsedDur) ? elapsedDur >> 1 : be0.f(elapsedDur, ge0.MILLISECONDS));
            }
        }
        // Shadow alpha always follows the same value as the content alpha.
        scope.setAlpha(targetAlpha);
        scope.setShadowAlpha(targetAlpha);

        FlowHolder offsetAnim = this.offsetAnimation;
        // Without an offset animation the default is PackedOffset.Unspecified. Unlike scale and
        // alpha, an enabled override replaces the offset outright instead of multiplying it.
        long defaultOffset = offsetAnim != null ? ((PackedOffset) offsetAnim.getValue()).packed : PackedOffset.Unspecified;
        long delta2 = defaultOffset;
        if (sl.isEnabled() && ((Boolean) ((MutableValue) appState.offsetEnabled).getValue()).booleanValue()) {
            delta2 = ((PackedOffset) ((MutableValue) appState.offsetValue).getValue()).packed;
        }
        if (sl.isEnabled()) {
            sl.offset = delta2;
        }
        // The chosen offset is applied as the layer's transform origin.
        scope.setTransformOrigin(delta2);
        return Unit.INSTANCE;
    }
}
