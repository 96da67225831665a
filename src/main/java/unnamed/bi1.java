package unnamed;

/**
 * An element that makes its chain node with e() and hands it a changed element's values with
 * f(). Only nodes that e() made come back to f().
 */
public abstract class bi1 extends NodeFactory {
    public abstract vh1 e();

    public abstract void f(vh1 modifierNode);

    @Override
    public Object create() {
        return e();
    }

    @Override
    public ObservableNode createNode() {
        return e();
    }

    @Override
    public void update(ObservableNode node) {
        f((vh1) node);
    }
}
