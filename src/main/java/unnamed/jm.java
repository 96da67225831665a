package unnamed;

/**
 * The completer of a future made through a resolver (ia): the resolver keeps it and later settles
 * the future through it, with a value (onValue), a failure (onError) or as cancelled (onCancel).
 * Each returns whether it settled the future. Only what the callers name so far is here.
 */
public abstract class jm {
    public abstract boolean onValue(Object value);

    public abstract boolean onError(Throwable error);

    public abstract boolean onCancel();
}
