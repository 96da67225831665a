package unnamed;

import java.util.Map;

/** What a surface processing node gives out: its output surfaces by output spec. */
public final class NodeOutput {
    public Map outputs;
}
