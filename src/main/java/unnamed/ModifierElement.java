package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * One element of a modifier chain, read by Node when it measures, draws and takes touches.
 * Kinds: 0 fill width by fraction, 1 fill height by fraction, 2 width dp held within the constraints, 3 required
 * height dp, 4 width dp, 5 height dp, 6 padding dp (left, top, right, bottom), 7 background
 * color with corner radius dp, 8 click, 9 scroll (a = 1 for vertical), 10 weight in a row or
 * column, 11 border width dp with color and corner radius, 12 match the parent box's size,
 * 13 own alignment in the parent box (action), 14 clip to corners of radius dp,
 * 15 draw with the drawer in action (given a CanvasScope), 16 width to height ratio,
 * 17 told of the node once placed (action, called when it is drawn), 18 a slider's touch
 * (SliderDrag), 19 the jog wheel's touch (a JogDragHandler).
 */
public class ModifierElement implements Chainable {
    public final int kind;
    public float a;
    public float b;
    public float c;
    public float d;
    public long color;
    public Object action;

    public ModifierElement(int kind, float a) {
        this.kind = kind;
        this.a = a;
    }

    @Override
    public final Object apply(Function2 function2, Object obj) {
        return function2.invoke(obj, this);
    }

    @Override
    public final boolean accepts(Function1 callback) {
        return (Boolean) callback.invoke(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ModifierElement)) {
            return false;
        }
        ModifierElement element = (ModifierElement) other;
        return kind == element.kind && a == element.a && b == element.b && c == element.c && d == element.d
                && color == element.color && action == element.action;
    }

    @Override
    public final int hashCode() {
        return ((kind * 31 + Float.hashCode(a)) * 31 + Float.hashCode(b)) * 31 + Long.hashCode(color);
    }
}
