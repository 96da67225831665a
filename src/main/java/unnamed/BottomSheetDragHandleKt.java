/*
 * Emits a box layout node that holds a TooltipBox around the caller's content; the tooltip shows
 * the localized drag-handle description. The positioner and the tooltip state are remembered
 * across recompositions and rebuilt only when their keys change: the rounded pixel spacing for the
 * positioner, and the shared lock for the state. The code runs inside a restart group, so it can
 * be skipped when its inputs are unchanged and rerun later through a RestartLambda that holds the
 * same content.
 */
package unnamed;

import com.brariria.app.R;

import java.lang.invoke.VarHandle;

public abstract class BottomSheetDragHandleKt {
    /**
     * Built once at class load and shared.
     */
    public static final AnimationTween animationSpec = CharUtil.tweenSpec(300, Easings.standard, 2);

    public static final void DragHandle(ComposableContent content, UiComposer composer, int changed) {
        composer.startRestartGroup(1033612924);
        // The body runs only when the changed flags do not mark the inputs as unchanged; otherwise
        // skipToGroupEnd keeps what was emitted last time.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            String description = MathUtils.stringResource(R.string.m3c_bottom_sheet_drag_handle_description, composer);
            BoxAlignment alignment = CacheKeys.handleAlignment;
            AlignmentElement element = new AlignmentElement();
            element.alignment = alignment;
            VarHandle.storeStoreFence();
            LayoutPolicy policy = BoxPolicies.boxPolicy(CacheKeys.defaultAlignment, false);
            int keyHash = DpSizeConverter.currentKeyHash(composer);
            LocalsMap locals = composer.currentLocals();
            Chainable modifier = ComposeRuntime.materialize(composer, element);
            NodeFactory.companion.getClass();
            composer.startReusableNode();
            // A fresh node is created on the first composition and the existing one is reused
            // after that; the updates below apply to whichever node is current.
            if (composer.inserting) {
                composer.createNode(Node.factory);
            } else {
                composer.useNode();
            }
            MathUtils.applyUpdate(CacheKeys.setMeasurePolicy, composer, policy);
            MathUtils.applyUpdate(CacheKeys.setLocals, composer, locals);
            NodeSetter setKeyHash = CacheKeys.setKeyHash;
            // The key hash is written only on insert or when it differs from the remembered one.
            if (composer.inserting || !Objects2.areEqual(composer.rememberedValue(), keyHash)) {
                Strings.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            MathUtils.applyUpdate(CacheKeys.setModifier, composer, modifier);
            float spacing = SpacingTokens.defaultSpacing;
            InsetValues padding = TooltipComposables.contentPadding;
            // A spacing of 4 density units, rounded to pixels: at a density of 2.5 it is 10. The
            // positioner is rebuilt when this value changes.
            int spacingPx = ((DensityScale) composer.consume(Renderer.localDensity)).toRoundedPx(4.0F);
            boolean spacingChanged = composer.changedInt(spacingPx);
            Object positioner = composer.rememberedValue();
            PolicyKind policyKind = Specs.defaultSpec;
            // Specs.defaultSpec marks an empty remembered slot here, so the first composition also
            // builds the positioner.
            if (spacingChanged || positioner == policyKind) {
                TooltipPositioner created = new TooltipPositioner();
                positioner = created;
                created.spacing = spacingPx;
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(positioner);
            }
            TooltipLambda label = new TooltipLambda((byte) 0);
            label.text = description;
            VarHandle.storeStoreFence();
            ComposableContent tooltip = ComposeHelpers.composableLambda(2059851063, label, composer);
            ScrollHandler2 lock = TooltipLocks.sharedLock;
            boolean lockChanged = composer.changedBoolean(false) | composer.changed(lock);
            Object state = composer.rememberedValue();
            // The tooltip state is rebuilt when the shared lock changes, and it starts out hidden.
            if (lockChanged || state == policyKind) {
                InputOwner inputOwner = new InputOwner();
                state = inputOwner;
                inputOwner.mutex = lock;
                inputOwner.visibleState = new StateHolder2(Boolean.FALSE);
                VarHandle.storeStoreFence();
                composer.updateRememberedValue(state);
            }
            TooltipComposables.TooltipBox((TooltipPositioner) positioner, tooltip, (InputOwner) state, null, false, content, composer, 100663344);
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        ActionHandle scope = composer.endRestartGroup();
        // A non-null scope means this group can be recomposed; the RestartLambda reruns it with
        // the same content.
        if (scope != null) {
            RestartLambda restart = new RestartLambda((byte) 1);
            restart.content = content;
            VarHandle.storeStoreFence();
            scope.listener = restart;
        }
    }
}
