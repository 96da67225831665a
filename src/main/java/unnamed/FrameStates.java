/*
 * Makes a fresh FrameState, each with its own anti-aliased paint.
 */
package unnamed;

public final class FrameStates {
    public static FrameState create() {
        return new FrameState();
    }
}
