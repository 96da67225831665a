package unnamed;

/** The vector ComposeHostView.INSTANCES keeps its attached views in; callers lock it. */
public final class ElementList extends ObjectVector {
    public ElementList() {
        super(new Object[4]);
    }

    public final void remove(Object item) {
        for (int i = 0; i < size; i++) {
            if (content[i] == item) {
                removeAt(i);
                return;
            }
        }
    }
}
