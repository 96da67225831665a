package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

/** A pointer input node whose handler SuspendingInputHandler 3 runs with the node as its receiver. */
public abstract class PointerNode implements PointerInputScope {
    public PointerInputEventHandler handler;
}
