package unnamed;

/** Where something came from (a record's source, a stack frame's source); nothing reads it yet. */
public final class SourceInfo {
}
