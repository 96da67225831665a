/*
 * TooltipBox remembers a Transition on the input owner's state and keeps its target in step with
 * that state. It then hands anchor content and tooltip content to CharUtil.tooltipPopup.
 * StatusChip draws content inside a surface whose size, shape and colors fall back to tooltip
 * theme tokens. Both derive per-parameter change flags from changed and skip their body when no
 * checked parameter changed. Both then register a restart block that holds all their arguments so
 * the composer can call them again.
 */
package unnamed;
import androidx.compose.runtime.Composer;
import androidx.compose.animation.core.Transition;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TooltipComposables {
    public static final EdgeInsets contentPadding = new EdgeInsets(8.0F, 4.0F, 8.0F, 4.0F);

    /**
     * inputOwner must be non-null, since its state field is read as soon as the body runs.
     */
    public static final void TooltipBox(WindowScope windowScope, ComposableLambdaImpl content, InputOwner inputOwner, Chainable modifier, boolean enabled, ComposableLambdaImpl tooltip, Composer composer, int changed) {
        composer.startRestartGroup(-293753984);
        // Bit flags recording which arguments changed since the last composition.
        int dirty;
        // Each parameter owns a 3-bit slot in changed. When a slot is 0 the composer is asked, and
        // 4 (changed) or 2 (same) is written into that slot, so content gets 32 or 16.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(windowScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        // Bit 0x200 makes the inputOwner check use changedInstance instead of changed. 0xdb6c00
        // sets fixed bits in the remaining slots, so those parameters are never compared.
        int dirtyFlags = ((changed & 0x180) == 0
                ? dirty | (((changed & 0x200) == 0 ? composer.changed(inputOwner) : composer.changedInstance(inputOwner)) ? 256 : 128)
                : dirty) | 0xdb6c00;
        if ((0x6000000 & changed) == 0) {
            dirtyFlags |= composer.changedInstance(tooltip) ? 67108864 : 33554432;
        }
        Chainable chainable2;
        // The mask keeps bit 0 and each slot's "same" bit. If content changed, its slot holds 32
        // instead of 16, the masked value lacks 16 and no longer equals 38347922, so the body
        // runs.
        if (composer.shouldExecute((0x2492493 & dirtyFlags) != 38347922, dirtyFlags & 1)) {
            StateHolder stateHolder = inputOwner.state;
            boolean stateChanged = composer.changed(stateHolder);
            Object remembered = composer.rememberedValue();
            PolicyKind policyKind = Specs.defaultSpec;
            // An empty slot returns Specs.defaultSpec, so a Transition is built on the first pass
            // and again whenever the state holder changes.
            if (stateChanged || remembered == policyKind) {
                Snapshot snapshot = SnapshotScope.current();
                Function1 pn;
                if (snapshot != null) {
                    pn = snapshot.readObserver();
                } else {
                    pn = null;
                }
                // The Transition is built with the snapshot made current, and finally restores the
                // previous snapshot and read observer even if construction throws.
                Snapshot previous = SnapshotScope.makeCurrent(snapshot);
                Transition lv;
                try {
                    lv = new Transition(stateHolder, null, "tooltip transition");
                } finally {
                    SnapshotScope.restore(snapshot, previous, pn);
                }
                composer.updateRememberedValue(lv);
                remembered = lv;
            }
            Transition lv2 = (Transition) remembered;
            composer.startReplaceGroup(-1356407283);
            // Each pass pushes the holder's current target state into the transition.
            lv2.updateTarget(stateHolder.targetState.getValue(), composer, 0);
            composer.endGroup(false);
            boolean transitionChanged = composer.changed(lv2);
            Object rememberedEffect = composer.rememberedValue();
            // The disposable effect is keyed on the transition, so a new Transition gets a fresh
            // TransitionEffect.
            if (transitionChanged || rememberedEffect == policyKind) {
                TransitionEffect transitionEffect = new TransitionEffect((byte) 0);
                rememberedEffect = transitionEffect;
                transitionEffect.transition = lv2;
                // The fence orders the field write before the object is stored in the slot table.
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedEffect);
            }
            CharUtil.disposableEffect(lv2, (Function1) rememberedEffect, composer);
            Object rememberedValue = composer.rememberedValue();
            // Created once for this call site: a mutable holder starting at null, shared with the
            // tooltip lambda as the handler's payload.
            if (rememberedValue == policyKind) {
                rememberedValue = ExactValue.mutableValueOf(null);
                composer.updateRememberedValue(rememberedValue);
            }
            MutableValue mutableValue = (MutableValue) rememberedValue;
            Object rememberedScope = composer.rememberedValue();
            if (rememberedScope == policyKind) {
                rememberedScope = new ContentScope();
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(rememberedScope);
            }
            ContentScope contentScope = (ContentScope) rememberedScope;
            SessionActionHandler decodeSessionListener = new SessionActionHandler((byte) 2);
            decodeSessionListener.payload = mutableValue;
            decodeSessionListener.continuation = tooltip;
            VarHandle.storeStoreFence();
            // Fixed keys let the composer keep the same lambda instances across passes.
            ComposableLambdaImpl tooltipLambda = Decoder.composableLambda(-23901870, decodeSessionListener, composer);
            TooltipAnchorContent anchorContent = new TooltipAnchorContent();
            anchorContent.transition = lv2;
            anchorContent.content = content;
            anchorContent.scope = contentScope;
            VarHandle.storeStoreFence();
            // The flag argument copies selected bit ranges of dirtyFlags and adds the constant
            // 0x6000030.
            CharUtil.tooltipPopup(windowScope, Decoder.composableLambda(-527401546, anchorContent, composer), inputOwner, tooltipLambda, composer,
                    dirtyFlags & 0x1c00000
                    | (dirtyFlags & 0xe | 0x6000030 | dirtyFlags & 0x380 | dirtyFlags & 0x1c00 | 0xe000 & dirtyFlags | 0x70000 & dirtyFlags | 0x380000 & dirtyFlags));
            // After a full pass the restart block records EmptyDrawer.INSTANCE and true in place
            // of the passed modifier and enabled; a skipped pass keeps the caller's modifier.
            chainable2 = EmptyDrawer.INSTANCE;
            enabled = true;
        } else {
            composer.skipToGroupEnd();
            chainable2 = modifier;
        }
        // A non-null scope means the composer may rerun this call, so the restarter stores every
        // argument and the original changed value.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            ComposableRestarter restarter = new ComposableRestarter((byte) 4);
            restarter.scope = windowScope;
            restarter.content = content;
            restarter.owner = inputOwner;
            restarter.modifier = chainable2;
            restarter.enabled = enabled;
            restarter.tooltip = tooltip;
            restarter.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.updateBlock = restarter;
        }
    }

    public static final void StatusChip(ContentScope contentScope, Chainable modifier, float size, Shape shape, long contentColor, long containerColor, ComposableLambdaImpl content, Composer composer, int changed) {
        composer.startRestartGroup(-343758958);
        // Bit flags recording which arguments changed since the last composition.
        int dirty;
        // Only contentScope and content are compared, and bit 8 makes contentScope use
        // changedInstance. The other slots receive constants such as 0xdb0.
        if ((changed & 6) == 0) {
            dirty = (((changed & 8) == 0 ? composer.changed(contentScope) : composer.changedInstance(contentScope)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirtyFlags = dirty | 0xdb0;
        if ((changed & 0x6000) == 0) {
            dirtyFlags = dirty | 0x2db0;
        }
        if ((0x30000 & changed) == 0) {
            dirtyFlags |= 0x10000;
        }
        int allFlags = 0x6c00000 | ((0x180000 & changed) == 0 ? dirtyFlags | 0x80000 : dirtyFlags);
        if ((0x30000000 & changed) == 0) {
            allFlags |= composer.changedInstance(content) ? 536870912 : 268435456;
        }
        Shape shape2;
        Chainable chainable2;
        // Same test as in TooltipBox with mask 0x12492493: any compared slot that reports a change
        // clears its "same" bit and forces the body to run.
        if (composer.shouldExecute((0x12492493 & allFlags) != 306783378, allFlags & 1)) {
            composer.startDefaults();
            int surfaceFlags;
            // Bit 0 of changed with valid defaults keeps the caller's values. Otherwise size,
            // shape, both colors and the modifier are replaced by theme defaults, overwriting what
            // was passed.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                shape2 = shape;
                surfaceFlags = allFlags & ~0x3fe000;
                chainable2 = modifier;
            } else {
                size = TooltipMetrics.defaultSize;
                shape2 = ShapeResolver.resolve(TooltipTokens.containerShape, composer);
                contentColor = ThemeColors.currentColorFor(TooltipTokens.contentColor, composer);
                containerColor = ThemeColors.currentColorFor(TooltipTokens.containerColor, composer);
                surfaceFlags = allFlags & ~0x3fe000;
                chainable2 = EmptyDrawer.INSTANCE;
            }
            composer.endDefaults();
            composer.startReplaceGroup(-1719831991);
            composer.endGroup(false);
            TooltipSurfaceContent surfaceContent = new TooltipSurfaceContent();
            surfaceContent.size = size;
            surfaceContent.contentColor = contentColor;
            surfaceContent.content = content;
            VarHandle.storeStoreFence();
            ComposableLambdaImpl surfaceLambda = Decoder.composableLambda(-1573998995, surfaceContent, composer);
            // Shifting by 9 moves slot bits to the positions surface expects, so 0x1c00000 becomes
            // 0xe000; 0xc00000 and 72 are fixed.
            int shiftedFlags = surfaceFlags >> 9;
            SurfaceComposables.surface(chainable2, shape2, containerColor, 0L, 0.0F, surfaceLambda, composer, shiftedFlags & 0x70000 | (0xe000 & shiftedFlags | 0xc00000), 72);
        } else {
            composer.skipToGroupEnd();
            chainable2 = modifier;
            shape2 = shape;
        }
        // As in TooltipBox, the restart block keeps the resolved size, shape and colors, so a
        // rerun reuses them.
        RestartScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            StatusChipRestart restart = new StatusChipRestart();
            restart.scope = contentScope;
            restart.modifier = chainable2;
            restart.size = size;
            restart.shape = shape2;
            restart.contentColor = contentColor;
            restart.containerColor = containerColor;
            restart.content = content;
            restart.changed = changed;
            VarHandle.storeStoreFence();
            restartScope.updateBlock = restart;
        }
    }
}
