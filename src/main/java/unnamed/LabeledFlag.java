package unnamed;

/** A label with a flag number, saved as [label, saved flag]. */
public final class LabeledFlag {
    public String label;
    public int flag;
}
