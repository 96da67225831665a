package unnamed;

/**
 * Holds a result until its callback takes it (TaskDispatcher3 kind 3 hands value on, DispatchLambda2
 * kind 24 delivers it).
 */
public final class ResultHolder {
    public Object value;
}
