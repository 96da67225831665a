package unnamed;

/** The delegate a ScopedHandle holds; StateReader reads its value through it. */
public interface ScopedDelegate {
    Object getValue();
}
