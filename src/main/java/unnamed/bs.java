package unnamed;

/** A camera's state as camera-pipe reports it: gs open, fs closing, es closed. */
public abstract class bs {
}
