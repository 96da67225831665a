package unnamed;

/**
 * A chip's label color, and its container and label colors while selected.
 */
public final class ChipColors {
    public final long label;
    public final long selectedContainer;
    public final long selectedLabel;

    public ChipColors(long label, long selectedContainer, long selectedLabel) {
        this.label = label;
        this.selectedContainer = selectedContainer;
        this.selectedLabel = selectedLabel;
    }
}
