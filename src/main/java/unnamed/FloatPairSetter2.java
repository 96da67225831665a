package unnamed;

/** Sets a packed pair of floats in a density's scale, suspending until it is applied (StatusCheckCoroutine). */
public interface FloatPairSetter2 {
    // The continuation is passed as an Object, as the coroutine's state machine hands it on.
    Object set(DensityDelegate density, FloatBits value, Object continuation);
}
