package unnamed;

public final class LinkSnapshotCompanion {
}
