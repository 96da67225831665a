package unnamed;

/** The link a guest shows in its connected screen: its id and what it says. */
public final class LinkSnapshot {
    public static final LinkSnapshotCompanion Companion = new LinkSnapshotCompanion();
    public final int id;
    public final String text;

    public LinkSnapshot(int id, String text) {
        this.id = id;
        this.text = text;
    }
}
