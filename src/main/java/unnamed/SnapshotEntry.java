package unnamed;

/** A row Transform kind 2 prints: two numbers and a label ("first second label"). */
public final class SnapshotEntry {
    public final int first;
    public final int second;
    public final String label;

    public SnapshotEntry(int first, int second, String label) {
        this.first = first;
        this.second = second;
        this.label = label;
    }
}
