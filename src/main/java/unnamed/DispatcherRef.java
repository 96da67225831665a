package unnamed;

/** The dispatcher a ComposeContext refers to. */
public class DispatcherRef {
}
