/*
 * Makes a new ac0 holding the given corner size on each call.
 */
package unnamed;

/** Makes corner sizes. */
public abstract class CornerFactory {
    public static ac0 cornerSize(float size) {
        return new ac0(size);
    }
}
