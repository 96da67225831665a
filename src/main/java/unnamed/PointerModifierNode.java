package unnamed;

import kotlin.jvm.functions.Function2;

/** The node ModifierNodeElementKey makes: the input source and the handler it calls. */
public final class PointerModifierNode extends ModifierNode {
    public InputSource source;
    public Function2 handler;
}
