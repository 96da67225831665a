package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class Pointers {
    /**
     * Pointer input on this UI layer: the host view routes a tap on the node to the handler, or
     * the jog wheel's press, drag and release to its JogDragHandler (kind 19).
     */
    public static Chainable pointerInput(Chainable modifier, Object key, PointerInputEventHandler handler) {
        ModifierElement click = new ModifierElement(handler instanceof JogDragHandler ? 19 : 8, 0.0F);
        click.action = handler;
        return modifier.then(click);
    }
}
