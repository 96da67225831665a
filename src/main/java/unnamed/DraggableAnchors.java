/*
 * Run as a graphics layer block, it reads each animation State at every call, so each run sets the
 * layer from the animations' current values.
 */
package unnamed;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The layer block of an enter/exit node: sets alpha, scale and transform origin from their animations (a null one leaves its default). */
public final class DraggableAnchors implements Function1 {
    public final SizeTransform sizeTransform;
    public final State alpha;
    public final State scale;
    public final State transformOrigin;

    public DraggableAnchors(SizeTransform sizeTransform, State alpha, State scale, State transformOrigin) {
        this.sizeTransform = sizeTransform;
        this.alpha = alpha;
        this.scale = scale;
        this.transformOrigin = transformOrigin;
    }

    @Override
    public Object invoke(Object receiver) {
        GraphicsLayerScope scope = (GraphicsLayerScope) receiver;
        // A null alpha gives 1, fully opaque.
        scope.setAlpha(alpha != null ? ((Number) alpha.getValue()).floatValue() : 1.0F);
        // One scale value drives both axes, so 0.5 halves width and height alike.
        float scaleValue = scale != null ? ((Number) scale.getValue()).floatValue() : 1.0F;
        scope.setScaleX(scaleValue);
        scope.setScaleY(scaleValue);
        // Without a transform origin, the scope's own origin is left as it is.
        if (transformOrigin != null) {
            scope.setTransform(((PackedPair) transformOrigin.getValue()).packed);
        }
        return Unit.INSTANCE;
    }
}
