/*
 * Pushes state into the controller when the node is shown and clears it with null when it is
 * hidden.
 */
package unnamed;

public final class StateBinding
extends ObservableNode {
    public AndroidViewController controller;
    public BindingState state;

    @Override
    public final void onShow() {
        this.controller.setState(this.state);
    }

    @Override
    public final void onHide() {
        this.controller.setState(null);
    }
}
