/*
 * Turns a tap on a node into a call of onClick by appending a click element to its modifier chain.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ClickModifiers {
    /**
     * A tap on the node calls onClick.
     */
    public static Chainable clickable(Chainable modifier, boolean disabled, Object label, Function0 onClick, int flags) {
        // Kind 8 is the same click element that filterChip builds.
        ModifierElement click = new ModifierElement(8, 0.0F);
        click.action = onClick;
        return modifier.then(click);
    }
}
