package unnamed;

/** A callable (kotlin's KCallable): what a callable reference resolves to. */
public interface u51 {
}
