package unnamed;

/** Takes a surface processing node's output. */
public interface NodeOutputHandler {
    void handle(NodeOutput output);
}
