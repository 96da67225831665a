package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class Pointers {
    /**
     * Pointer input on this UI layer: the host view routes a tap on the node to the handler.
     */
    public static Chainable pointerInput(Chainable modifier, Object key, PointerInputEventHandler handler) {
        ModifierElement click = new ModifierElement(8, 0.0F);
        click.action = handler;
        return modifier.then(click);
    }
}
