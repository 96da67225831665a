/*
 * Maps an EnterExitState to a packed value for an enter/exit transition, and mode selects which
 * value. Mode 0 gives origin after the enter or exit size-change callback. Mode 1 gives a slide
 * offset. Any other mode gives the offset between where the resolved target size and the base
 * target size place content. Ordinals 0, 1 and 2 are handled, and an unhandled ordinal that
 * reaches Logger2.unreachable makes the method return null. layout supplies the enter and exit
 * specs, and origin is the packed value passed to every callback.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

public final class TransitionOffsetFunction extends ArityLambda implements Function1 {
    /**
     * 0 selects the size result, 1 the slide offset, and any other value the target-size offset.
     */
    public final byte mode;
    public final TransitionSizeNode layout;
    /**
     * The packed value handed to each callback and, in mode 0, returned unchanged when no callback
     * applies.
     */
    public final long origin;

    public TransitionOffsetFunction(TransitionSizeNode layout, long origin, byte mode) {
        super(1);
        this.mode = mode;
        this.layout = layout;
        this.origin = origin;
    }

    @Override
    public final Object invoke(Object input) {
        byte mode = this.mode;
        long origin = this.origin;
        TransitionSizeNode layout = this.layout;
        Object output = null;
        long offset = 0L;
        switch (mode) {
            case 0: {
                int ordinal = ((EnterExitState) input).ordinal();
                // Ordinal 0 applies the enter sizeChange callback and ordinal 2 the exit one.
                // Ordinal 1, a missing spec or a missing callback leaves origin as it is.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            Logger2.unreachable();
                            return output;
                        } else {
                            TransitionScale exitSpecs = layout.exitState.data.sizeChange;
                            if (exitSpecs != null) {
                                Function1 callback = exitSpecs.callback;
                                if (callback != null) {
                                    origin = ((DisplayCheck) callback.invoke(DisplayCheck.of(origin))).value;
                                }
                            }
                        }
                    }
                } else {
                    TransitionScale enterSpecs = layout.enterState.data.sizeChange;
                    if (enterSpecs != null) {
                        Function1 callback2 = enterSpecs.callback;
                        if (callback2 != null) {
                            origin = ((DisplayCheck) callback2.invoke(DisplayCheck.of(origin))).value;
                        }
                    }
                }
                // Mode 0 wraps the final value with DisplayCheck.of, while the other modes wrap
                // theirs with PackedPair.of.
                output = DisplayCheck.of(origin);
                return output;
            }
            case 1: {
                EnterExitState phase = (EnterExitState) input;
                // PostExit with no exit slide uses a zero offset without
                // calling either slide callback.
                if (phase == EnterExitState.PostExit && layout.exitState.data.slide == null) {
                    offset = 0L;
                } else {
                    // Both slide callbacks run whenever the PostExit shortcut does not apply,
                    // although only one result is used. A missing spec or callback gives 0.
                    SlideSpec enterSlide = layout.enterState.data.slide;
                    long enterOffset = 0L;
                    if (enterSlide != null) {
                        Function1 slideCallback = enterSlide.slideOffset;
                        if (slideCallback != null) {
                            enterOffset = ((PackedPair) slideCallback.invoke(DisplayCheck.of(origin))).packed;
                        }
                    }
                    SlideSpec exitSlide = layout.exitState.data.slide;
                    long exitOffset = 0L;
                    if (exitSlide != null) {
                        Function1 slideCallback2 = exitSlide.slideOffset;
                        if (slideCallback2 != null) {
                            exitOffset = ((PackedPair) slideCallback2.invoke(DisplayCheck.of(origin))).packed;
                        }
                    }
                    // Ordinal 0 takes the enter offset and ordinal 2 the exit offset. Ordinal 1
                    // keeps offset at 0.
                    int ordinal = phase.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                Logger2.unreachable();
                                return output;
                            } else {
                                offset = exitOffset;
                            }
                        }
                    } else {
                        offset = enterOffset;
                    }
                }
                output = PackedPair.of(offset);
                return output;
            }
            default: {
                EnterExitState phase = (EnterExitState) input;
                boolean targetSizeDiffers;
                // An offset is computed only when both targetSize and resolveTargetSize are
                // non-null and differ. resolveTargetSize is called again at each use.
                if (layout.targetSize != null && layout.resolveTargetSize() != null) {
                    targetSizeDiffers = !Objects2.equal(layout.targetSize, layout.resolveTargetSize());
                } else {
                    targetSizeDiffers = false;
                }
                if (targetSizeDiffers) {
                    int ordinal = phase.ordinal();
                    // When the sizes differ, ordinals 0 and 1 keep a zero offset. When the sizes
                    // match, every ordinal, including an unhandled one, returns a zero offset
                    // without reaching Logger2.unreachable.
                    if (ordinal != 0 && ordinal != 1) {
                        if (ordinal != 2) {
                            Logger2.unreachable();
                            return output;
                        } else {
                            TransitionScale exitSpecs = layout.exitState.data.sizeChange;
                            if (exitSpecs != null) {
                                Function1 callback3 = exitSpecs.callback;
                                // scale is the exit callback's result, or origin if there is no
                                // callback. Both target sizes transform (origin, scale) with
                                // left-to-right direction, and the offset is the resolved position
                                // minus the base position via PackedPair.minus. Without an exit
                                // sizeChange spec, the offset stays 0.
                                long scale = callback3 != null
                                        ? ((DisplayCheck) callback3.invoke(DisplayCheck.of(origin))).value
                                        : origin;
                                TargetSizeValue resolved = layout.resolveTargetSize();
                                resolved.getClass();
                                long actual = resolved.transform(origin, scale, LayoutDirection.Ltr);
                                TargetSizeValue base = layout.targetSize;
                                base.getClass();
                                long start = base.transform(origin, scale, LayoutDirection.Ltr);
                                offset = PackedPair.minus(actual, start);
                            }
                        }
                    }
                }
                output = PackedPair.of(offset);
                return output;
            }
        }
    }
}
