/*
 * Stateless singleton factory that wraps the given collector in a new FlagsView; instances compare
 * by identity and always hash to -1.
 */
package unnamed;

import java.lang.invoke.VarHandle;

public final class DefaultFactory implements Factory {
    public static final DefaultFactory INSTANCE = new DefaultFactory();

    @Override
    public final ElementNode create(SuspendingCollector collector) {
        FlagsView node = new FlagsView();
        node.collector = collector;
        // The fence orders the collector write before the node is handed out.
        VarHandle.storeStoreFence();
        return node;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj == this;
    }

    @Override
    public final int hashCode() {
        return -1;
    }
}
