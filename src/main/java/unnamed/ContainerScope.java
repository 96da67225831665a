package unnamed;

/** The receiver a box's content is composed in (ComposeLambda kinds 2 and up); the content reads nothing from it. */
public interface ContainerScope {
}
