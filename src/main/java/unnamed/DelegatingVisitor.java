/*
 * Forwards each bind call unchanged to the RowBinder in delegate, which must be set before the
 * first call.
 */
package unnamed;

public final class DelegatingVisitor implements ItemBinder {
    public RowBinder delegate;

    @Override
    public final void bind(BindTarget value, int index) {
        this.delegate.bind(value, index);
    }
}
