/*
 * Pairs an int label with either a Position or a LifecycleCallbacks observer. Each constructor
 * sets one of the two and leaves the other null.
 */
package unnamed;

public class LabeledOffset {
    public final Position position;
    public final int label;

    public LabeledOffset(Position position, int label) {
        this.position = position;
        this.label = label;
        this.observer = null;
    }

    /** The remembered observer this holder wraps (IndexedSource); position stays null. */
    public final LifecycleCallbacks observer;

    public LabeledOffset(LifecycleCallbacks observer, int label) {
        this.position = null;
        this.label = label;
        this.observer = observer;
    }
}
