/*
 * Base for CaptureSource wrappers: each method passes straight to delegate, so a subclass
 * overrides only the calls it changes.
 */
package unnamed;

/** A CaptureSource that hands every call to the source it wraps. */
public abstract class ForwardingSource implements CaptureSource {
    public final CaptureSource delegate;

    public ForwardingSource(CaptureSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public String id() {
        return delegate.id();
    }

    @Override
    public String getLabel() {
        return delegate.getLabel();
    }

    @Override
    public SourceController controller() {
        return delegate.controller();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    @Override
    public CaptureSource getSource() {
        // Returns what the wrapped source reports as its source, not delegate itself.
        return delegate.getSource();
    }
}
