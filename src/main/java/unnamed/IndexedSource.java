/*
 * A LabeledOffset whose constructor only forwards a row and an offset.
 */
package unnamed;

public final class IndexedSource extends LabeledOffset {
    public IndexedSource(LifecycleCallbacks row, int offset) {
        super(row, offset);
    }
}
