package unnamed;

/** The object LibraryFactory kind 18 makes anew on each call. */
public final class StateModel {
}
