/*
 * Single-argument lambda whose behaviour is picked by variant; payload holds a different object
 * for each case, and each case casts both payload and parameter to that case's types. Variant 0
 * places a list of children, 1 turns colour components into a Color in the payload's colour space,
 * 2 draws a layer with an optional clip, and any other value cancels a CameraResult.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

public final class MultiCaseAction extends Lambda implements Function1 {
    public final byte variant;
    public final Object payload;

    public MultiCaseAction(Object payload, byte variant) {
        super(1);
        this.variant = variant;
        this.payload = payload;
    }

    /**
     * A wrong payload or parameter type for the chosen variant fails with ClassCastException at
     * the cast.
     */
    @Override
    public final Object invoke(Object parameter) {
        switch (this.variant) {
            case 0:
                PlacementScope placementScope = (PlacementScope) parameter;
                ArrayList list = (ArrayList) this.payload;
                int size = list.size();
                // Every Placeable in the payload list is placed at offset 0,0, so all children
                // stack at the same origin.
                for (int i = 0; i < size; i++) {
                    PlacementScope.placeChild(placementScope, (Placeable) list.get(i), 0, 0);
                }
                return Unit.INSTANCE;
            case 1:
                ColorComponents rgba = (ColorComponents) parameter;
                // Red and alpha are clamped to 0..1, green and blue to -0.5..0.5. For example,
                // green 0.7 becomes 0.5. The result is built in Oklab, then converted to the
                // payload's colour space.
                float coerceIn = rgba.red;
                if (coerceIn < 0.0f) {
                    coerceIn = 0.0f;
                }
                if (coerceIn > 1.0f) {
                    coerceIn = 1.0f;
                }
                float coerceIn2 = rgba.green;
                if (coerceIn2 < -0.5f) {
                    coerceIn2 = -0.5f;
                }
                if (coerceIn2 > 0.5f) {
                    coerceIn2 = 0.5f;
                }
                float coerceIn3 = rgba.blue;
                if (coerceIn3 < -0.5f) {
                    coerceIn3 = -0.5f;
                }
                if (coerceIn3 > 0.5f) {
                    coerceIn3 = 0.5f;
                }
                float coerceIn4 = rgba.alpha;
                if (coerceIn4 < 0.0f) {
                    coerceIn4 = 0.0f;
                }
                if (coerceIn4 > 1.0f) {
                    coerceIn4 = 1.0f;
                }
                // The clamped values go through composeColor in Oklab, then convert to the payload
                // space, and the packed long is boxed with Color.fromLong.
                ColorSpace colorSpace = (ColorSpace) this.payload;
                return Color.fromLong(Color.convert(ComposeUtils.composeColor(coerceIn, coerceIn2, coerceIn3, coerceIn4, ColorSpaces.Oklab), colorSpace));
            case 2:
                DrawContext drawContext = (DrawContext) parameter;
                LayerPainter layerPainter = (LayerPainter) this.payload;
                Clip clip = layerPainter.clip;
                // The clip is applied only when isClipped and hasEffect are both true and clip is
                // non-null; otherwise the layer is drawn unclipped.
                if (layerPainter.isClipped && layerPainter.hasEffect && clip != null) {
                    TransformHolder transformHolder = drawContext.transform();
                    long save = transformHolder.save();
                    transformHolder.canvas().enable();
                    try {
                        ((TransformHolder) ((ResourceBridge) transformHolder.target).target).canvas().clipPath(clip);
                        layerPainter.draw(drawContext);
                    } finally {
                        Strings.restore(transformHolder, save);
                    }
                } else {
                    layerPainter.draw(drawContext);
                }
                return Unit.INSTANCE;
            // The parameter is cast to Throwable but not otherwise used; the CameraResult is
            // cancelled with false.
            default:
                Throwable th2 = (Throwable) parameter;
                ((CameraResult) this.payload).cancel(false);
                return Unit.INSTANCE;
        }
    }
}
