/*
 * Describes a switch preference. createNode builds a SwitchPreference wired to a ToggleAction and
 * a DeferredAction, and updateNode pushes the checked state, handler, config and layout into an
 * existing node. equals and hashCode cover checked, config, layout and handler, so two descriptors
 * holding the same four values compare equal.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

import java.lang.invoke.VarHandle;

final class SwitchPreferenceNode extends NodeFactory {
    public boolean checked;
    public SuspendingCollector config;
    public SemanticsRole layout;
    public Function1 handler;

    @Override
    public final ObservableNode createNode() {
        ToggleAction action = new ToggleAction((byte) 0);
        Function1 handler = this.handler;
        action.callback = handler;
        boolean checked = action.checked = this.checked;
        // The fence keeps the action's field stores from being reordered after the later stores
        // that hand it to the node.
        VarHandle.storeStoreFence();
        SuspendingCollector config = this.config;
        SemanticsRole layout = this.layout;
        SwitchPreference node = new SwitchPreference(config, null, false, true, null, layout, action);
        node.checked = checked;
        node.callback = handler;
        DeferredAction clickAction = new DeferredAction((byte) 15);
        clickAction.node = node;
        VarHandle.storeStoreFence();
        // The click action gets its back-reference to the node before being attached, so the two
        // refer to each other.
        node.clickAction = clickAction;
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class otherClass = o.getClass();
                if (SwitchPreferenceNode.class == otherClass) {
                    SwitchPreferenceNode other = (SwitchPreferenceNode) o;
                    // config goes through Equality.areEqual and layout through equals, so a null
                    // layout on this side throws NullPointerException; handler must be the same
                    // object, not just an equal one.
                    if (checked == other.checked && Equality.areEqual(config, other.config)
                            && this.layout.equals(other.layout) && handler == other.handler) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final void updateNode(ObservableNode observableNode) {
        SwitchPreference node = (SwitchPreference) observableNode;
        boolean nodeChecked = node.checked;
        boolean checked = this.checked;
        // Semantics are invalidated only when checked actually changes, but the handler is
        // replaced on every update.
        if (nodeChecked != checked) {
            node.checked = checked;
            Abstracts.invalidateSemantics(node);
        }
        node.callback = handler;
        DeferredAction clickAction = node.clickAction;
        // The node keeps its existing click action, and the fixed null, false, true, null
        // arguments match those passed in createNode.
        node.update(config, null, false, true, null, layout, clickAction);
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(checked) * 31;
        SuspendingCollector config = this.config;
        // The constants false and true are folded in after config, so they add the same amount to
        // every instance's hash.
        int withFlags = HashSupport.hashBoolean(
                HashSupport.hashBoolean((result + (config != null ? config.hashCode() : 0)) * 961, 31, false), 31,
                true);
        int withLayout = DataClassSupport.hashInt(this.layout.value, withFlags, 31);
        return this.handler.hashCode() + withLayout;
    }

    public SwitchPreferenceNode() {}
}
