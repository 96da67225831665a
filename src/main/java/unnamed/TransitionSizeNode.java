/*
 * Layout modifier node that measures one child while a Transition runs and animates the child's
 * size, offset and scale. measure first keeps targetSize up to date: while the current and target
 * states differ, it is resolved once, with CacheKeys.defaultTargetSize as the fallback, and it is
 * cleared when they match. A lookahead pass measures the child and stores its size in
 * lookaheadSize. A main pass with lookaheadRunning true starts animations from lookaheadInfo and
 * from this node's own handlers, then lays out at the animated size clamped to the constraints;
 * otherwise the child is placed unchanged. onReset clears the stored lookahead size.
 */
package unnamed;
import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.State;

public final class TransitionSizeNode extends ObservableNode implements LayoutModifier, LayoutMeasurer {
    public Transition transition;

    public EnterExitBrushSelector enterConstraint;

    public EnterExitBrushSelector exitConstraint;

    public RenderNodeHandler offsetAnimation;

    public RenderNodeHandler sizeAnimation;

    public RenderNodeHandler scaleAnimation;

    public Function0 lookaheadRunning;

    public SizeTransform sizeTransform;

    public EnterTransitionImpl enterState;

    public ExitTransitionImpl exitState;

    /**
     * Packed width (high 32 bits) and height (low 32 bits) of the last lookahead measurement, or
     * the constant set by onReset when none is stored.
     */
    public long lookaheadSize;

    /**
     * Non-null only while the transition is in motion; reset to null once it settles.
     */
    public TargetSizeValue targetSize;

    public LookaheadInfo lookaheadInfo;

    @Override
    public final void onReset() {
        // Same constant that measure checks before using lookaheadSize, so a reset node falls back
        // to the child's fresh measurement.
        this.lookaheadSize = -9223372034707292160L;
    }

    @Override
    public final LayoutMeasureResult measure(final MeasureScope measureScope, final Measurable constraints, final long packedConstraints) {
        // States are compared by reference; any difference counts as a transition in progress.
        if (this.transition.getCurrentState() != this.transition.getTargetState()) {
            if (this.targetSize == null) {
                final TargetSizeValue targetSizeValue = this.resolveTargetSize();

                // The default is stored first and then replaced by the resolved value if there is
                // one, so targetSize is never null during a transition and is not resolved again
                // until it settles.
                this.targetSize = CacheKeys.defaultTargetSize;
                if (targetSizeValue != null) {
                    this.targetSize = targetSizeValue;
                }
            }
        } else {
            this.targetSize = null;
        }

        final boolean lookaheadPlaceable = measureScope.isLookingAhead();

        final EmptyMap emptyMap = EmptyMap.instance;

        if (lookaheadPlaceable) {
            final Placeable placeable = constraints.measure(packedConstraints);
            final int width = placeable.width;

            // Width goes in the high 32 bits and height in the low 32, masked so a sign bit cannot
            // spill into the width: width 100 and height 50 pack to 429496729650, and the shift
            // and mask below recover 100 and 50.
            this.lookaheadSize = (((long) width) << 32 | (placeable.height & 0xffffffffL));

            final int width0 = (int) (this.lookaheadSize >> 32);
            final int height = (int) (this.lookaheadSize & 0xffffffffL);

            final PlaceLambda placeLambda = new PlaceLambda(placeable, (byte) 1);

            return measureScope.layout(width0, height, emptyMap, placeLambda);
        } else {
            // Queried on every main pass; it must return a non-null Boolean, because the cast
            // unboxes it.
            final boolean lookaheadGuard = (Boolean) this.lookaheadRunning.invoke();

            if (lookaheadGuard) {
                final LookaheadInfo lookaheadInfo = this.lookaheadInfo;

                // lookaheadInfo must be non-null when the guard is true; each of its handlers may
                // be null, which leaves that animation out.
                final RenderNodeHandler sizeDeferred = lookaheadInfo.sizeAnimation;
                final SizeTransform sizeTransform = lookaheadInfo.sizeTransform;
                final RenderNodeHandler offsetDeferred = lookaheadInfo.offsetAnimation;
                final Transition transitionRef = lookaheadInfo.transition;
                final EnterTransitionImpl enterState = lookaheadInfo.enterState;
                final ExitTransitionImpl exitState = lookaheadInfo.exitState;
                final RenderNodeHandler scaleDeferred = lookaheadInfo.scaleAnimation;

                State sizeAnimation = null;

                if (sizeDeferred != null) {
                    Float initialDimension = null;

                    // Initial values come from sizeTransform only while it is active; otherwise
                    // null is passed.
                    if (sizeTransform.isActive()) {
                        initialDimension = sizeTransform.initialSize;
                    }

                    final EnterExitMapper animConverter = new EnterExitMapper(enterState, exitState);
                    final SizeMapper valueFunction = new SizeMapper(enterState, exitState, sizeTransform);

                    sizeAnimation = sizeDeferred.animate(animConverter, initialDimension, null, valueFunction);
                }

                State offsetAnimation = null;

                if (offsetDeferred != null) {
                    final AnimationConverter animConverter = new AnimationConverter(enterState, exitState);

                    Float initialDimension = null;
                    FloatHolder initialVelocity = null;

                    if (sizeTransform.isActive()) {
                        initialDimension = sizeTransform.initialOffset;
                    }

                    if (sizeTransform.isActive()) {
                        final FloatSupplier initialVelocitySupplier = sizeTransform.velocitySource;

                        // Stays 0 when there is no supplier or it reports NaN.
                        float initialVelocityValue = 0.0F;

                        if (initialVelocitySupplier != null) {
                            final float velocity = initialVelocitySupplier.current();
                            // NaN means no velocity is known
                            if (!Float.isNaN(velocity)) {
                                initialVelocityValue = velocity;
                            }
                        }

                        initialVelocity = new FloatHolder(initialVelocityValue);
                    }

                    final MappedValueFunction valueFunction = new MappedValueFunction(enterState, exitState, sizeTransform, (byte) 0);

                    offsetAnimation = offsetDeferred.animate(animConverter, initialDimension, initialVelocity, valueFunction);
                }

                transitionRef.getCurrentState();

                final EnterExitState preEnterState = EnterExitState.PreEnter;

                State scaleAnimation = null;

                if (scaleDeferred != null) {
                    Object initialDimension = null;

                    if (sizeTransform.isActive()) {
                        final long scale = sizeTransform.initialScale;
                        initialDimension = Converters.of(scale);
                    }

                    final MappedValueFunction valueFunction = new MappedValueFunction(enterState, exitState, sizeTransform, (byte) 1);

                    scaleAnimation = scaleDeferred.animate(AnimationConverter.scaleConverter, initialDimension, null, valueFunction);
                }

                // Bundles the three lookahead-info animations, any of which may be null, for the
                // layout block to use at placement.
                final DraggableAnchors exitSelectorValue = new DraggableAnchors(sizeTransform, sizeAnimation, offsetAnimation, scaleAnimation);

                final Placeable placeable = constraints.measure(packedConstraints);
                final int width = placeable.width;
                final long measuredSize = (((long) width) << 32 | (placeable.height & 0xffffffffL));
                long placeableSize = measuredSize;

                // The stored lookahead size is preferred; the fresh measurement is used only while
                // onReset's constant is still in place.
                if (!DisplayCheck.isEqual(this.lookaheadSize, -9223372034707292160L)) {
                    placeableSize = this.lookaheadSize;
                }

                State sizeSelectorValue = null;

                final RenderNodeHandler sizeHandler = this.sizeAnimation;

                if (sizeHandler != null) {
                    final EnterExitBrushSelector animConverter = this.enterConstraint;

                    final TransitionOffsetFunction valueFunction = new TransitionOffsetFunction(this, placeableSize, (byte) 0);

                    // The value function receives placeableSize; with no size handler, the
                    // measured size is used directly.
                    sizeSelectorValue = sizeHandler.animate(animConverter, null, null, valueFunction);
                }

                long animatedSize = measuredSize;

                if (sizeSelectorValue != null) {
                    final DisplayCheck value = (DisplayCheck) sizeSelectorValue.getValue();
                    animatedSize = value.value;
                }

                // The animated size is clamped to the incoming constraints before it is unpacked
                // into the layout's width and height.
                final long gridSize = PackedMath.constrain(packedConstraints, animatedSize);
                long offsetSelectorValue = 0L;

                final RenderNodeHandler offsetHandler = this.offsetAnimation;

                // Offset stays packed 0 when there is no offset handler.
                if (offsetHandler != null) {
                    final AnimationConverter animConverter = AnimationConverter.offsetConverter;

                    final TransitionOffsetFunction valueFunction = new TransitionOffsetFunction(this, placeableSize, (byte) 2);

                    final State animationState = offsetHandler.animate(animConverter, null, null, valueFunction);

                    final PackedPair packedPair = (PackedPair) animationState.getValue();

                    offsetSelectorValue = packedPair.packed;
                }

                State scaleSelectorValue = null;

                RenderNodeHandler scaleHandler = this.scaleAnimation;

                if (scaleHandler != null) {
                    final EnterExitBrushSelector animConverter = this.exitConstraint;

                    final SizeTransform ownSizeTransform = this.sizeTransform;

                    PackedPair initialDimension = null;

                    // The transform origin is passed as the start only while this node's
                    // sizeTransform is active.
                    if (ownSizeTransform.isActive()) {
                        final long transformOrigin = ownSizeTransform.transformOrigin;

                        initialDimension = PackedPair.of(transformOrigin);
                    }

                    ScaleFactors initialVelocity = null;

                    if (ownSizeTransform.isActive()) {
                        final float x = FloatMath.getX(0L);

                        float xValue = 0.0F;
                        // A NaN component is replaced by 0.
                        if (!Float.isNaN(x)) {
                            xValue = Float.valueOf(x);
                        }

                        final float y = FloatMath.getY(0L);

                        float yValue = 0.0F;
                        if (!Float.isNaN(y)) {
                            yValue = Float.valueOf(y);
                        }

                        initialVelocity = new ScaleFactors(xValue, yValue);
                    }

                    final TransitionOffsetFunction valueFunction = new TransitionOffsetFunction(this, placeableSize, (byte) 1);

                    scaleSelectorValue = scaleHandler.animate(animConverter, initialDimension, initialVelocity, valueFunction);
                }

                final int width0 = (int) (gridSize >> 32);

                final int height = (int) (gridSize & 0xffffffffL);

                // Carries the measured, target and constrained sizes, the placeable, the offset
                // and both animation bundles to placement time.
                final LayoutBlock layoutBlock = new LayoutBlock(this, scaleSelectorValue, measuredSize, placeableSize, gridSize, placeable, offsetSelectorValue, exitSelectorValue);

                return measureScope.layout(width0, height, emptyMap, layoutBlock);
            } else {
                // With no lookahead running, the child is placed at its own measured size with no
                // animation.
                final Placeable placeable = constraints.measure(packedConstraints);

                final PlaceLambda placeLambda = new PlaceLambda(placeable, (byte) 2);

                return measureScope.layout(placeable.width, placeable.height, emptyMap, placeLambda);
            }
        }
    }

    /**
     * Picks the size target for the current segment. Going from PreEnter to Visible, it prefers
     * the enter transition's sizeChange target and falls back to the exit one. Any other segment
     * checks exit first, then enter. The result is null when neither has one, and measure then
     * uses the default.
     */
    public final TargetSizeValue resolveTargetSize() {
        TargetSizeValue enterPreviewer = null;
        TargetSizeValue exitPreviewer = null;

        if (this.transition.getSegment().isTransitioningTo(EnterExitState.PreEnter, EnterExitState.Visible)) {
            final ViewTreeNavLayoutAware enterAnimation = this.enterState.data;

            if (enterAnimation.sizeChange != null) {
                final TargetSizeValue sizeValue = enterAnimation.sizeChange.targetSize;
                if (sizeValue != null) {
                    enterPreviewer = sizeValue;
                }
            }

            if (enterPreviewer != null) {
                return enterPreviewer;
            }

            final ViewTreeNavLayoutAware exitAnimation = this.exitState.data;

            if (exitAnimation.sizeChange != null) {
                exitPreviewer = exitAnimation.sizeChange.targetSize;
            }

            return exitPreviewer;
        } else {
            final ViewTreeNavLayoutAware exitAnimation = this.exitState.data;

            if (exitAnimation.sizeChange != null) {
                final TargetSizeValue sizeValue = exitAnimation.sizeChange.targetSize;
                if (sizeValue != null) {
                    exitPreviewer = sizeValue;
                }
            }

            if (exitPreviewer != null) {
                return exitPreviewer;
            }

            final ViewTreeNavLayoutAware enterAnimation = this.enterState.data;

            if (enterAnimation.sizeChange != null) {
                enterPreviewer = enterAnimation.sizeChange.targetSize;
            }

            return enterPreviewer;
        }
    }

    @Override
    public final void onFrame(final Frame frame) {
        // getClass() serves only as a null check: it throws NullPointerException when
        // sizeTransform is null.
        this.sizeTransform.getClass();
    }
}
