package unnamed;

/** An edge between two capture processing nodes; it carries requests or errors. */
public final class ProcessingEdge {
}
