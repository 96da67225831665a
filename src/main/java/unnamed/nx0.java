package unnamed;

/** Told when a camera image reader has a new image. */
public interface nx0 {
    void a(ox0 reader);
}
