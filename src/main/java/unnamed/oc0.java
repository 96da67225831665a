package unnamed;

/** Event a drag node's pointer input sends to its drag loop (start, delta, stop, cancel). */
public abstract class oc0 {
}
