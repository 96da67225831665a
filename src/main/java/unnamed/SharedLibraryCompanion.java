package unnamed;

/** SharedLibrary's companion object. */
public final class SharedLibraryCompanion {
}
