/*
 * Creates and updates FragmentState nodes, each holding a StateHolder that factory builds from
 * elementKey. Elements with equal key and factory compare equal and hash equal.
 */
package unnamed;

final class NodeElement extends NodeFactory {
    public SuspendingCollector elementKey;
    public StateHolderFactory factory;

    @Override
    public final ObservableNode createNode() {
        // A new node gets its holder both stored in stateHolder and attached through attachHolder.
        StateHolder token = factory.create(elementKey);
        FragmentState node = new FragmentState();
        node.stateHolder = token;
        node.attachHolder(token);
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;

        if (this == obj) {
            result = true;
        } else if (!(obj instanceof NodeElement)) {
            result = false;
        } else {
            SuspendingCollector thisKey = this.elementKey;
            SuspendingCollector otherKey = ((NodeElement) obj).elementKey;

            // Keys are compared first, and factories only when the keys match; both comparisons
            // use Objects2.equal.
            result = Objects2.equal(thisKey, otherKey);

            if (!result) {
                return false;
            }

            StateHolderFactory thisFactory = this.factory;
            StateHolderFactory otherFactory = ((NodeElement) obj).factory;

            if (!Objects2.equal(thisFactory, otherFactory)) {
                return false;
            }

            result = true;
        }

        return result;
    }

    @Override
    public final void update(ObservableNode vh) {
        FragmentState fragmentState = (FragmentState) vh;

        // A fresh holder is made on every update. The holder in the field is detached before the
        // field is overwritten, because its reference is lost afterward; the new holder is then
        // stored and attached.
        StateHolder token = factory.create(elementKey);

        StateHolder oldToken = fragmentState.stateHolder;
        fragmentState.detachHolder(oldToken);

        fragmentState.stateHolder = token;
        fragmentState.attachHolder(token);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the key's hash plus the factory's hash; a null key or factory
        // throws a NullPointerException here.
        int hash = elementKey.hashCode() * 31;
        return hash + factory.hashCode();
    }
}
