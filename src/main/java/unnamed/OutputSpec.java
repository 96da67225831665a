package unnamed;

/** An output a surface is made for; target is its use (1 preview, 2 video capture, 4 image capture). */
public final class OutputSpec {
    public int target;
}
