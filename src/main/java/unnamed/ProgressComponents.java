/*
 * Draws and composes a progress track and indicator. resolveColors derives one ProgressColors per
 * colour scheme and caches it on that scheme. ProgressIndicator draws a hoverable spacer whose
 * width halves while interactions are recorded. ProgressTrack fills in default arguments and then
 * calls ProgressContent, which sizes the track by orientation and draws it through a remembered
 * TrackDrawBlock on a canvas. Each composable builds a bitmask of changed parameters, lets the
 * composer decide whether to skip, and reuses slot-stored objects until their inputs change. Each
 * also registers a restart object carrying its arguments so the call can be repeated.
 */
package unnamed;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

public final class ProgressComponents {
    public static final ProgressComponents INSTANCE = new ProgressComponents();
    public static final float DefaultSpacing = ProgressTokens.DefaultSpacing;
    public static final float DefaultStrokeWidth = DefaultSpacing;
    /**
     * This single path object is shared by every drawDividerLine call and rewound after each use,
     * so it carries no shape from one call to the next.
     */
    public static final p7 dividerPaint = PathFactory.create();

    public static void drawDividerLine(rd0 scope, iq1 orientation, long size, long spacing, long topLeft, float startGap, float endGap) {
        // The same gap value goes into both 32-bit halves, giving equal x and y corner radii. A
        // startGap of 4f yields radius 4 in both directions.
        long startRadius = (long) Float.floatToRawIntBits(startGap) << 32 | Float.floatToRawIntBits(startGap) & 4294967295L;
        long endRadius = (long) Float.floatToRawIntBits(endGap) << 32 | Float.floatToRawIntBits(endGap) & 4294967295L;
        RoundRect line;
        // Vertical tracks put startRadius on the first two corner slots and endRadius on the last
        // two. Horizontal tracks put startRadius on the first and fourth slots and endRadius on
        // the second and third.
        if (orientation == iq1.Vertical) {
            float width = Float.intBitsToFloat((int) (spacing >> 32));
            float height = Float.intBitsToFloat((int) (spacing & 4294967295L));
            long widthBits = Float.floatToRawIntBits(width);
            // The two halves of spacing are unpacked and repacked in the same order, so rectOf
            // receives spacing's width and height unchanged, together with size.
            ViewStateHolder bounds = TransitionHelper.rectOf(size, Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32);
            line = new RoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, startRadius, startRadius, endRadius, endRadius);
        } else {
            float width = Float.intBitsToFloat((int) (spacing >> 32));
            float height = Float.intBitsToFloat((int) (spacing & 4294967295L));
            long widthBits = Float.floatToRawIntBits(width);
            ViewStateHolder bounds = TransitionHelper.rectOf(size, Float.floatToRawIntBits(height) & 4294967295L | widthBits << 32);
            line = new RoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, startRadius, endRadius, endRadius, startRadius);
        }
        p7 path = ProgressComponents.dividerPaint;
        p7.b(path, line);
        rd0.v0(scope, path, topLeft, null, 60);
        // Rewinding clears the shared path after drawing so the next call starts from an empty
        // path.
        path.graphicsPath.rewind();
    }

    /**
     * Fills a track segment at topLeft of the given size (both packed as FloatBits packs them) in
     * color, its start end rounded by startCorner and its far end by endCorner (pixels). The
     * start is the top of a vertical track and the left of a horizontal one.
     */
    public static void drawTrackPath(DrawScope scope, Orientation orientation, long topLeft, long size, long color, float startCorner, float endCorner) {
        float left = FloatBits.x(topLeft);
        float top = FloatBits.y(topLeft);
        // The right and bottom edges are the origin plus the packed width and height. For example,
        // an origin of (10,5) with size (100,4) gives a rectangle spanning 10 to 110 and 5 to 9.
        android.graphics.RectF rect = new android.graphics.RectF(left, top, left + FloatBits.x(size), top + FloatBits.y(size));
        // Android takes eight radii as x/y pairs in the order top-left, top-right, bottom-right,
        // bottom-left. Vertical tracks therefore round the top with startCorner and the bottom
        // with endCorner. Horizontal tracks round the left side with startCorner and the right
        // side with endCorner.
        float[] radii = orientation == Orientation.Vertical
                ? new float[]{startCorner, startCorner, startCorner, startCorner, endCorner, endCorner, endCorner, endCorner}
                : new float[]{startCorner, startCorner, endCorner, endCorner, endCorner, endCorner, startCorner, startCorner};
        // A new Path is built on every call, unlike the shared path that drawDividerLine reuses.
        android.graphics.Path path = new android.graphics.Path();
        path.addRoundRect(rect, radii, android.graphics.Path.Direction.CW);
        scope.getCanvas().drawPath(path, DrawScope.paint(color, 1.0f));
    }

    /**
     * The first call for a scheme computes the colours and stores them on the scheme, and later
     * calls return that cached object. Changes made to the scheme afterwards therefore do not
     * reach the cached colours.
     */
    public static ProgressColors resolveColors(ColorRoles scheme) {
        ProgressColors existing = scheme.cachedColors;
        if (existing != null) {
            return existing;
        } else {
            long enabledIndicator = ColorTokens.colorFor(scheme, ProgressTokens.TrackRole);
            long enabledTrack = ColorTokens.colorFor(scheme, ProgressTokens.IndicatorRole);
            long disabledIndicator = ColorTokens.colorFor(scheme, ProgressTokens.ContentRole);
            long disabledTrack = ColorTokens.colorFor(scheme, ProgressTokens.ContentRole);
            long disabledIndicatorIcon = ColorTokens.colorFor(scheme, ProgressTokens.IndicatorRole);
            long stopIndicator = ColorTokens.colorFor(scheme, ProgressTokens.DividerRole);
            // The divider colour is passed through ny.c with the DividerWidth token and then
            // blended over the scheme's surface colour.
            long trackStopIndicator = ComposeUtils.blendColors(ny.c(ProgressTokens.DividerWidth, stopIndicator), scheme.surface);
            long thumbEnabled = ColorTokens.colorFor(scheme, ProgressTokens.LabelRole);
            long thumbDisabled = ny.c(ProgressTokens.StrokeWidth, thumbEnabled);
            long trackEnabled = ColorTokens.colorFor(scheme, ProgressTokens.ValueRole);
            long trackDisabled = ny.c(ProgressTokens.ThumbWidth, trackEnabled);
            long ticksEnabled = ny.c(ProgressTokens.ThumbWidth, ColorTokens.colorFor(scheme, ProgressTokens.ValueRole));
            long ticksDisabled = ny.c(ProgressTokens.StrokeWidth, ColorTokens.colorFor(scheme, ProgressTokens.LabelRole));
            // The constructor receives ten colours in this exact order, so reordering these
            // arguments changes which colour each ProgressColors field holds.
            ProgressColors computed = new ProgressColors(enabledIndicator, enabledTrack, disabledIndicator, disabledTrack, disabledIndicatorIcon, trackStopIndicator, thumbDisabled, trackDisabled, ticksEnabled, ticksDisabled);
            scheme.cachedColors = computed;
            return computed;
        }
    }

    public final void ProgressIndicator(SuspendingCollector active, Chainable modifier, ProgressColors colors, boolean enabled, long percentSize, ep0 composer, int changed) {
        composer.Y(-290277409);
        // Each tracked parameter takes a two-bit group: 4 means active changed and 2 means it did
        // not, and the colors and enabled slots use 256/128 and 2048/1024 the same way. The
        // modifier and percentSize slots are filled with fixed patterns (0x30 and 0x6000).
        int dirty = changed | (composer.f(active) ? 4 : 2) | 0x30 | (composer.f(colors) ? 256 : 128) | (composer.g(enabled) ? 2048 : 1024) | 0x6000;
        Chainable currentModifier;
        // The composer runs the body unless it allows skipping and the masked bits equal 74898,
        // the pattern in which no tracked parameter changed.
        if (composer.O(dirty & 1, (0x12493 & dirty) != 74898)) {
            composer.T();
            // Outside a defaults pass, the caller's modifier is kept. Otherwise percentSize and
            // the modifier are replaced by defaults, even if the caller supplied them.
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                currentModifier = modifier;
            } else {
                percentSize = DefaultSpacingDimens.defaultSize;
                currentModifier = Modifiers.DefaultModifier;
            }
            composer.q();
            Object remembered = composer.L();
            EmptyMarker empty = m10.a;
            // The slot holds the empty marker m10.a until first composition, so the StateList is
            // created once and reused afterwards.
            if (remembered == empty) {
                remembered = new StateList();
                composer.g0(remembered);
            }
            StateList interactions = (StateList) remembered;
            // A group value of 4 means active changed, which forces a new InteractionCollector
            // bound to the new source.
            int activeChanged = (dirty & 0xe) == 4 ? 1 : 0;
            Object effect = composer.L();
            if (activeChanged != 0 || effect == empty) {
                effect = new InteractionCollector(active, interactions, null, (byte) 2);
                composer.g0(effect);
            }
            EffectRunner.launch((Function2) effect, composer, active);
            // Half the width while any interaction is recorded.
            long size;
            if (!interactions.isEmpty()) {
                // Only the packed width is halved, so a 40×4 size becomes 20×4.
                float width = Float.intBitsToFloat((int) (percentSize >> 32)) / 2.0F;
                float height = Float.intBitsToFloat((int) (percentSize & 4294967295L));
                size = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 4294967295L;
            } else {
                size = percentSize;
            }
            FillModifier fillWidth = SizeModifiers.fillWidth;
            // The spacer's background depends on enabled, switching between the enabled and
            // disabled indicator colours, and its shape comes from the IndicatorShape token.
            Layouts.spacer(composer,
                    BackgroundModifiers.background(InteractionModifiers.hoverable(SizeModifiers.size(currentModifier, Float.intBitsToFloat((int) (size >> 32)),
                    Float.intBitsToFloat((int) (4294967295L & size))), active), enabled ? colors.enabledIndicatorColor : colors.disabledIndicatorColor, ShapeTokens.resolve(ProgressTokens.IndicatorShape, composer)));
        } else {
            composer.R();
            currentModifier = modifier;
        }
        // A non-null handle means this call can be restarted. The restart object keeps the
        // resolved modifier and size, and the store fence makes its fields visible before the
        // listener is published.
        ActionHandle handle = composer.s();
        if (handle != null) {
            ProgressIndicatorRestart restart = new ProgressIndicatorRestart();
            restart.outer = this;
            restart.active = active;
            restart.modifier = currentModifier;
            restart.colors = colors;
            restart.enabled = enabled;
            restart.percentSize = percentSize;
            VarHandle.storeStoreFence();
            handle.listener = restart;
        }
    }

    /**
     * Resolves default arguments and delegates drawing to ProgressContent with the bit groups
     * realigned. When defaults apply, the onChange callback becomes a ThumbContent that captures
     * colors and enabled, and the formatter, fractions and modifier fall back to their default
     * values.
     */
    public final void ProgressTrack(sg2 state,
                                    Chainable modifier,
                                    boolean enabled,
                                    ProgressColors colors,
                                    Function2 onChange,
                                    Function3 formatter,
                                    float startFraction,
                                    float endFraction,
                                    ep0 composer,
                                    int changed) {
        composer.Y(49984771);
        // State is probed only when the caller left its group unset. The modifier slot is always
        // marked with 0x30.
        int dirty = ((changed & 6) == 0 ? (composer.h(state) ? 4 : 2) | changed : changed) | 0x30;
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(enabled) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.f(colors) ? 2048 : 1024;
        }
        // Several slots get fixed patterns (0x2000 and 0xdb0000), and the receiver itself is
        // tracked at bits 0x6000000.
        int dirty1 = ((changed & 0x6000) == 0 ? dirty | 0x2000 : dirty) | 0xdb0000;
        if ((0x6000000 & changed) == 0) {
            dirty1 |= composer.f(this) ? 67108864 : 33554432;
        }
        Function2 currentOnChange;
        Function3 currentFormatter;
        Chainable currentModifier;
        if (composer.O(dirty1 & 1, (0x2492493 & dirty1) != 38347922)) {
            composer.T();
            int dirty2;
            if ((changed & 1) != 0 && !composer.y()) {
                composer.R();
                currentOnChange = onChange;
                currentFormatter = formatter;
                dirty2 = dirty1 & ~0xe000;
                currentModifier = modifier;
            } else {
                // The ThumbContent is rebuilt when the colors or enabled groups report a change;
                // otherwise the remembered one is reused.
                int invalid = ((dirty1 & 0x1c00 ^ 0xc00) > 2048 && composer.f(colors) || (dirty1 & 0xc00) == 2048 ? 1 : 0)
                        | ((dirty1 & 0x380) == 256 ? 1 : 0);
                Object remembered = composer.L();
                EmptyMarker empty = m10.a;
                if (invalid != 0 || remembered == empty) {
                    ThumbContent thumb = new ThumbContent((byte) 1);
                    remembered = thumb;
                    thumb.colors = colors;
                    thumb.enabled = enabled;
                    VarHandle.storeStoreFence();
                    composer.g0(remembered);
                }
                currentOnChange = (Function2) remembered;
                // Clearing 0xe000 drops the onChange group, because the callback has been resolved
                // here rather than supplied by the caller.
                dirty2 = dirty1 & ~0xe000;
                Object rememberedFormatter = composer.L();
                if (rememberedFormatter == empty) {
                    rememberedFormatter = ComposableLambdas.defaultFormatter;
                    composer.g0(rememberedFormatter);
                }
                currentFormatter = (Function3) rememberedFormatter;
                startFraction = DefaultSpacingDimens.start;
                endFraction = DefaultSpacingDimens.end;
                currentModifier = Modifiers.DefaultModifier;
            }
            composer.q();
            // ProgressContent has an extra slot at 0x30, so each group moves left by 3 bits. For
            // example, this method's modifier group at 0x30 becomes 0x180 there.
            int shifted = dirty2 << 3;
            ProgressContent(state, currentModifier, enabled, colors, currentOnChange, currentFormatter, startFraction, endFraction, composer,
                    0x30000030 | dirty2 & 0xe | shifted & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | 0x380000 & shifted | 0x1c00000 & shifted
                    | shifted & 0xe000000, dirty2 >> 21 & 0x70 | 6);
        } else {
            composer.R();
            currentModifier = modifier;
            currentOnChange = onChange;
            currentFormatter = formatter;
        }
        ActionHandle handle = composer.s();
        if (handle != null) {
            ProgressTrackRestart restart = new ProgressTrackRestart();
            restart.outer = this;
            restart.state = state;
            restart.modifier = currentModifier;
            restart.enabled = enabled;
            restart.colors = colors;
            restart.onChange = currentOnChange;
            restart.formatter = currentFormatter;
            restart.startFraction = startFraction;
            restart.endFraction = endFraction;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            handle.listener = restart;
        }
    }

    /**
     * Draws the track itself. A modifier is sized by orientation and given a layout block that
     * depends only on state. A canvas then runs a TrackDrawBlock that captures state, the four
     * resolved colours, both fractions, onChange and formatter. Both blocks are kept in composer
     * slots and rebuilt only when one of their inputs changes.
     */
    public final void ProgressContent(sg2 state,
                                      Chainable modifier,
                                      boolean enabled,
                                      ProgressColors colors,
                                      Function2 onChange,
                                      Function3 formatter,
                                      float startFraction,
                                      float endFraction,
                                      ep0 composer,
                                      int changed,
                                      int defaults) {
        composer.Y(133396521);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(state) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // This slot always tracks a constant NaN, which the caller's 0x30 group normally marks
            // as unchanged.
            dirty |= composer.c(Float.NaN) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.f(modifier) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(enabled) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.f(colors) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.h(onChange) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.h(formatter) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.c(startFraction) ? 8388608 : 4194304;
        }
        if ((0x6000000 & changed) == 0) {
            dirty |= composer.c(endFraction) ? 67108864 : 33554432;
        }
        if ((0x30000000 & changed) == 0) {
            // The top slot, like the low bit group of defaults, tracks a constant false value.
            dirty |= composer.g(false) ? 536870912 : 268435456;
        }
        int dirty1;
        if ((defaults & 6) == 0) {
            dirty1 = defaults | (composer.g(false) ? 4 : 2);
        } else {
            dirty1 = defaults;
        }
        if (composer.O(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            // The second argument selects the inactive variant, so both track colours depend on
            // enabled.
            long activeTrackColor = colors.trackColor(enabled, false);
            long inactiveTrackColor = colors.trackColor(enabled, true);
            long tickColor;
            if (enabled) {
                tickColor = colors.enabledTickColor;
            } else {
                tickColor = colors.disabledTickColor;
            }
            long stopColor;
            if (enabled) {
                stopColor = colors.enabledStopColor;
            } else {
                stopColor = colors.disabledStopColor;
            }
            // Vertical tracks get a fixed thickness as their width and fill the available height.
            // Horizontal tracks fill the width and use the thickness as their height.
            Chainable sized = state.orientation == iq1.Vertical
                    ? SizeModifiers.width(modifier, DefaultSpacingDimens.trackThickness).then(SizeModifiers.fillMaxHeight)
                    : SizeModifiers.height(SizeModifiers.fillMaxWidth(modifier, 1.0F), DefaultSpacingDimens.trackThickness);
            int nanFlags = dirty & 0x70;
            // The layout block is rebuilt only when state changes.
            boolean stateChanged = nanFlags == 32 | composer.h(state);
            Object remembered = composer.L();
            EmptyMarker empty = m10.a;
            if (stateChanged || remembered == empty) {
                SliderStateBlock block = new SliderStateBlock((byte) 8);
                remembered = block;
                block.state = state;
                VarHandle.storeStoreFence();
                composer.g0(remembered);
            }
            Function3 layoutBlock = (Function3) remembered;
            Chainable trackModifier = sized.then(StaticHelpers.withBlock(Modifiers.DefaultModifier, layoutBlock));
            // Colours are compared with composer.e because they are packed longs. The other terms
            // test whether each captured argument's group reports a change.
            boolean invalid = nanFlags == 32 | composer.h(state) | composer.e(activeTrackColor) | composer.e(inactiveTrackColor) | composer.e(tickColor) | composer.e(stopColor) | (dirty & 0x1c00000) == 8388608
                    | (dirty & 0xe000000) == 67108864 | (dirty & 0x70000) == 131072 | (dirty & 0x380000) == 1048576
                    | (dirty & 0x70000000) == 536870912 | (dirty1 & 0xe) == 4;
            Object drawBlock = composer.L();
            if (invalid || drawBlock == empty) {
                TrackDrawBlock draw = new TrackDrawBlock();
                drawBlock = draw;
                draw.state = state;
                draw.activeTrackColor = activeTrackColor;
                draw.inactiveTrackColor = inactiveTrackColor;
                draw.tickColor = tickColor;
                draw.stopColor = stopColor;
                draw.startFraction = startFraction;
                draw.endFraction = endFraction;
                draw.onChange = onChange;
                draw.formatter = formatter;
                VarHandle.storeStoreFence();
                composer.g0(drawBlock);
            }
            // The draw block runs as the canvas content inside the sized track modifier.
            ComposeUtils.canvas(0, (Function1) drawBlock, composer, trackModifier);
        } else {
            composer.R();
        }
        // Unlike the restart objects of the two callers, this one also stores defaults, so the
        // re-run gets the same two masks.
        ActionHandle handle = composer.s();
        if (handle != null) {
            dg2 restart = new dg2();
            restart.outer = this;
            restart.state = state;
            restart.modifier = modifier;
            restart.enabled = enabled;
            restart.colors = colors;
            restart.onChange = onChange;
            restart.formatter = formatter;
            restart.startFraction = startFraction;
            restart.endFraction = endFraction;
            restart.changed = changed;
            restart.defaults = defaults;
            VarHandle.storeStoreFence();
            handle.listener = restart;
        }
    }
}
