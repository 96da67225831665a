/*
 * Node factory that carries a SuspendingCollector into CollectorNode instances. createNode gives a
 * new node the collector, and updateNode moves it into an existing node. Equality and hashing
 * depend on the collector alone.
 */
package unnamed;

final class ConfigElement extends NodeFactory
{
   public SuspendingCollector config;
   
   @Override
   public final ObservableNode createNode() {
      final SuspendingCollector config = this.config;
      final CollectorNode node = new CollectorNode();
      node.collector = config;
      return node;
   }
   
   @Override
   public final boolean equals(final Object o) {
      return this == o || (o instanceof ConfigElement && Objects2.areEqual(((ConfigElement)o).config, this.config));
   }
   
   @Override
   public final void updateNode(final ObservableNode observableNode) {
      final CollectorNode node = (CollectorNode)observableNode;
      final SuspendingCollector config = this.config;
      // The node is reset only when it receives a different collector; an equal collector leaves
      // the node's state untouched.
      if (!Objects2.areEqual(node.collector, config)) {
         node.reset();
         node.collector = config;
      }
   }
   
   @Override
   public final int hashCode() {
      // Derived from config only, which matches equals comparing nothing else.
      return this.config.hashCode() * 31;
   }
}
