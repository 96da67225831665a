package unnamed;

import java.util.List;

/** One output of a session config: its surface and the surfaces that share it. */
public class OutputGroup {
    public OutputConfig surface;
    public List sharedSurfaces;
}
