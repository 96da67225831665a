/*
 * Node factory whose nodes carry a single callback function. create wraps the provider in a new
 * node, and update swaps the callback on an existing node and, when that node is attached, pushes
 * the new provider to its coordinator's layer.
 */
package unnamed;
import kotlin.jvm.functions.Function1;

final class ProviderElement extends NodeFactory {
    public Function1 provider;

    public ProviderElement() {
    }

    @Override // unnamed.NodeFactory
    public final ObservableNode create() {
        return new ai(this.provider);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderElement)) {
            return false;
        }
        // Providers must be the same instance; two separate lambdas with identical bodies make the
        // elements unequal, so the node gets updated.
        return ((ProviderElement) other).provider == this.provider;
    }

    public final int hashCode() {
        return this.provider.hashCode();
    }

    @Override // unnamed.NodeFactory
    public final void update(ObservableNode node) {
        ai layerNode = (ai) node;
        layerNode.callback = this.provider;
        // A detached node only keeps the new callback; the coordinator's layer is refreshed only
        // while the node is attached and a coordinator is found.
        if (layerNode.owner.attached) {
            an1 nodeCoordinator = NodeLookup.findNodeOfType(layerNode, 2).coordinator;
            if (nodeCoordinator != null) {
                nodeCoordinator.updateLayer(this.provider, true);
            }
        }
    }
}
