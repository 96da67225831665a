/*
 * Empty abstract base implementing BaseContract for subclasses to build on.
 */
package unnamed;

public abstract class PlayheadBase implements BaseContract {
}
