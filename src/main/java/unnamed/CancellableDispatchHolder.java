/*
 * Concrete subclass of CancellableDispatch that adds no members or behavior of its own.
 */
package unnamed;

public final class CancellableDispatchHolder extends CancellableDispatch {

}
