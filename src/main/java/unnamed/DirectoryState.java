package unnamed;

/**
 * The walk state of a directory; root is the directory.
 */
public abstract class DirectoryState extends WalkState {
}
