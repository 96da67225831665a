/*
 * One-argument function whose behaviour is chosen by kind, using the shared ConfigHolder in
 * holder, which must be set before invoke. Kinds 0 to 2 store a matching node into holder.target
 * and return a Boolean. Any other kind treats holder.target as a TripleFunction and forwards a
 * drag gesture to it.
 */
package unnamed;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateStepper implements Function1 {
    public final byte kind;
    public ConfigHolder holder;

    public StateStepper(byte b) {
        this.kind = b;
    }

    @Override
    public final Object invoke(Object obj) {
        return apply(obj);
    }

    public final Object apply(Object obj) {
        int i = this.kind;
        boolean z = true;
        ConfigHolder configHolder = this.holder;
        switch (i) {
            case 0:
                // Kind 0 stores every FocusNode and always returns true.
                FocusNode focusNode = (FocusNode) obj;
                configHolder.target = focusNode;
                return true;
            case 1:
                StatusNode statusNode = (StatusNode) obj;
                // Kind 1 stores the node and returns false only when its status equals "waiting".
                // Otherwise it returns true.
                if (Objects2.isEqual(statusNode.getStatus(), "waiting")) {
                    configHolder.target = statusNode;
                    z = false;
                }
                return Boolean.valueOf(z);
            case 2:
                ViewNode viewNode = (ViewNode) obj;
                // Kind 2 stores the node and returns false only when its underlying node is
                // attached.
                if (((ModifierNode) viewNode).node.isAttached) {
                    configHolder.target = viewNode;
                    z = false;
                }
                return Boolean.valueOf(z);
            default:
                DragGesture dragGesture = (DragGesture) obj;
                dragGesture.getClass();
                // This cast requires holder.target to be a TripleFunction for this kind.
                TripleFunction gestureHandler = (TripleFunction) configHolder.target;
                Float deltaX = -dragGesture.scale(2.0f);
                // The mask 4294967295L keeps the low 32 bits of the packed value and reads them as
                // a float. For example, low bits 0x3F800000 give 1.0f.
                float baseX = Float.intBitsToFloat((int) (dragGesture.getPackedValue() & 4294967295L));
                // Passes the negated scale(2.0f) as the second argument and scale(2.0f) plus baseX
                // as the third.
                gestureHandler.invoke(dragGesture, deltaX, dragGesture.scale(2.0f) + baseX);
                return Unit.INSTANCE;
        }
    }
}
