package unnamed;

import java.util.List;

/** The configured nodes of a stream graph, in their order. */
public final class StreamGraph {
    public List nodeConfigs;
}
