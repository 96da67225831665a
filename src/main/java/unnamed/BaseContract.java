package unnamed;

/** What PlayheadBase's subclasses promise; it declares nothing yet. */
public interface BaseContract {
}
